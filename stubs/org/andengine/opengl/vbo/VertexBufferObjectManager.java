// Stand-in for AndEngine's VertexBufferObjectManager: a plain holder; there are no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
