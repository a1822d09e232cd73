/*
 * Keeps triangles in direct buffers and draws them with fixed-function GL10 calls, shifted by the
 * inherited x, y and z. Vertices and indices must be set before draw; color, texture coordinates,
 * wrap mode and bitmap are optional. A bitmap given to loadBitmap is uploaded only during the next
 * draw, on the thread that holds the GL context, with the wrap mode set at that moment. draw turns
 * texturing and both client arrays off before it returns, so the next mesh starts with them off.
 */
package com.ralrenix.lollipop.engine;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

// Indexed triangles with an optional texture, drawn at the position this Vertex holds
public class Mesh extends Vertex {
	
	// How the texture behaves beyond its edges
	public enum TextureMode { REPEAT_ALL, CLAMP_ALL }
	
	// Local variables
	private FloatBuffer verticesBuffer, textureBuffer;
	private ShortBuffer indicesBuffer;
	/**
	 * Zero until setIndices runs, so draw issues an empty glDrawElements.
	 */
	private int numOfIndices = 0;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private TextureMode textureMode = TextureMode.REPEAT_ALL;
	private Bitmap bitmap;
	private boolean shouldLoadTexture = false;
	private int textureId = -1;
	
	// Constructor: a mesh at the origin
	public Mesh () {
		super(0, 0, 0);
	}
	
	// Set the vertices, three coordinates each
	public void setVertices (float[] vertices) {
		verticesBuffer = newBuffer(vertices.length * 4).asFloatBuffer();
		verticesBuffer.put(vertices).position(0);
	}
	
	// Set the indices of the triangles
	public void setIndices (short[] indices) {
		indicesBuffer = newBuffer(indices.length * 2).asShortBuffer();
		indicesBuffer.put(indices).position(0);
		// draw passes this count with GL_TRIANGLES, which takes three indices per triangle.
		numOfIndices = indices.length;
	}
	
	// Texture coordinates for the corners bottom-left, bottom-right, top-left, top-right. The
	// bitmap's first row is the top one, so the top corners take v = 0 and the bitmap stands upright.
	public void setTextureRepeat (float u, float v) {
		// For example, (2, 1) gives (0,1), (2,1), (0,0), (2,0), so with REPEAT_ALL the bitmap
		// repeats twice across; each pair goes to the vertex of the same index.
		float [] coordinates = { 0, v, u, v, 0, 0, u, 0 };
		textureBuffer = newBuffer(coordinates.length * 4).asFloatBuffer();
		textureBuffer.put(coordinates).position(0);
	}
	
	// Set the texture mode
	public void setTextureMode (TextureMode newTextureMode) {
		// Read only when the texture is uploaded, so set it before the draw that follows
		// loadBitmap.
		textureMode = newTextureMode;
	}
	
	// Keep the bitmap until the next draw uploads it on the GL thread; null lets it go
	public void loadBitmap (Bitmap newBitmap) {
		bitmap = newBitmap;
		// Passing null keeps any texture already uploaded, so the mesh still draws with it.
		shouldLoadTexture = newBitmap != null;
	}
	
	// Set the color
	public void setColor (float r, float g, float b, float a) {
		red = r;
		green = g;
		blue = b;
		alpha = a;
	}
	
	// Draw the mesh
	public void draw (GL10 gl) {
		if (shouldLoadTexture) {
			loadGLTexture(gl);
			shouldLoadTexture = false;
		}
		gl.glColor4f(red, green, blue, alpha);
		// Applies to the current matrix and is not undone here; a caller that needs later meshes
		// unshifted must save and restore the matrix around draw.
		gl.glTranslatef((float) x, (float) y, (float) z);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBuffer);
		if (textureId != -1 && textureBuffer != null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, numOfIndices, GL10.GL_UNSIGNED_SHORT, indicesBuffer);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
	
	// Upload the kept bitmap as this mesh's texture
	private void loadGLTexture (GL10 gl) {
		int [] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		textureId = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		float wrap = textureMode == TextureMode.CLAMP_ALL ? GL10.GL_CLAMP_TO_EDGE : GL10.GL_REPEAT;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, wrap);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, wrap);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}
	
	// A direct buffer in the platform's byte order, as GL reads it
	private static ByteBuffer newBuffer (int bytes) {
		return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
	}
}
