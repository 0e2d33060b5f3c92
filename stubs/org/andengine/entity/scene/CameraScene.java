// Stand-in for AndEngine's CameraScene: only the type (a scene); leaves out its camera.
package org.andengine.entity.scene;

public class CameraScene extends Scene {
}
