// Stand-in for AndEngine's HUD: a scene in the camera's fixed 0..width x 0..height coordinates, updated
// and touched through its camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
