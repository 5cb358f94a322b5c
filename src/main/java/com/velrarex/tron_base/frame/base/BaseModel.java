package com.velrarex.tron_base.frame.base;

/**
 * Marker for the model side of a screen.
 */
public interface BaseModel {
}
