package com.ralrenix.lollipop.engine;

// Camera position that eases towards a target
public class Camera extends Vertex {
	
	// Local variables
	private double initialX, initialY, initialZ, speed = 1, targetX, targetY, targetZ;
	private int returnCounter = 0;
	private boolean returnToInitial = false;
	
	// Constructor
	public Camera (double newX, double newY, double newZ) {
		super(newX, newY, newZ);
		targetX = newX;
		targetY = newY;
		targetZ = newZ;
	}
	
	// Set the return counter
	public void setReturnCounter (int newCounter) {
		returnCounter = newCounter;
	}
	
	// Check if returnToInitial is set to true
	public boolean isReturnToInitial () {
		return returnToInitial;
	}
	
	// Set the Return to Initial variable
	public void setReturnToInitial (boolean newReturnToInitial) {
		returnToInitial = newReturnToInitial;
		returnCounter = 0;
	}
	
	// Set the Initial Position of the Camera
	public void setInitialPosition (double newInitialX, double newInitialY, double newInitialZ) {
		initialX = newInitialX;
		initialY = newInitialY;
		initialZ = newInitialZ;
	}
	
	// Automatic movements for the Camera - You need to set up a target on X, Y and/or Z before the camera moves.
	public void setTarget (double newTargetX, double newTargetY, double newTargetZ) {
		targetX = newTargetX;
		targetY = newTargetY;
		targetZ = newTargetZ;
		// Capping speed at 1 keeps each step a fraction of the gap, so the camera never passes the
		// target.
		speed = Math.min(speed, 1);
	}
	
	// Move the Camera
	public void move () {
		returnCounter ++;
		// While returning, the counter climbs by two per call, so from 0 it hits exactly 50 on the
		// 25th call and switches the target once.
		if (returnToInitial) {
			returnCounter ++;
			if (returnCounter == 50)
				setTarget(initialX, initialY, initialZ);
			if (returnCounter > 50) {
				// nothing to be done if the counter goes beyond 50
			}
		}
			
		// Move the position
		if (returnToInitial) {
			// Each call covers a fixed fraction of the remaining distance times speed, slower
			// while returning. E.g. X from 0 to 100 moves 5 normally, 0.4 returning.
			x += ((targetX - x) / 250) * speed;
			y += ((targetY - y) / 15) * speed;
			z += ((targetZ - z) / 40) * speed;
		} else {
			x += ((targetX - x) / 20) * speed;
			y += ((targetY - y) / 7) * speed;
			z += ((targetZ - z) / 20) * speed;
		}
		// Snapping within 0.001 lets the distance reach exactly zero, otherwise the reset check
		// below would never pass.
		if (targetX - x < 0.001f && targetX - x > -0.001f)
			targetX = x;
		if (targetY - y < 0.001f && targetY - y > -0.001f)
			targetY = y;
		if (targetZ - z < 0.001f && targetZ - z > -0.001f)
			targetZ = z;
		
		// Once the wait is over and the target has been reached, set returnToInitial back to false
		if (returnCounter >= 50 && targetX == x && targetY == y && targetZ == z) {
			returnToInitial = false;
			returnCounter = 0;
		}
	}
}
