package com.ralrenix.lollipop.engine;

// A Mesh made of a single quad centered on the origin
public class Plane extends Mesh {
	
	// Default constructor: set the width and height = to 1
	public Plane () {
		this(1, 1);
	}
	
	// Constructor with parameters: set the width and height
	public Plane (float width, float height) {
		super();
		
		// Corners run bottom-left, bottom-right, top-left, top-right, matching the triangles 0-2-1
		// and 1-2-3.
		float [] vertices = { -0.5f * width, -0.5f * height, 0, 0.5f * width, -0.5f * height, 0,
				-0.5f * width, 0.5f * height, 0, 0.5f * width, 0.5f * height, 0 };
		short [] indices = {0, 2, 1, 1, 2, 3};
		setIndices(indices);
		setVertices(vertices);
		setTextureRepeat(1, 1);
	}
}
