/*
 * A mutable x, y, z position; Mesh inherits it as its draw offset.
 */
package com.ralrenix.lollipop.engine;

// A position in the scene
public class Vertex {
	
	// Coordinates
	public double x, y, z;
	
	// Constructor
	public Vertex (double newX, double newY, double newZ) {
		x = newX;
		y = newY;
		z = newZ;
	}
}
