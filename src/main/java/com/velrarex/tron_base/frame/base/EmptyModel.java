package com.velrarex.tron_base.frame.base;

/**
 * Model of a screen that has none.
 */
public class EmptyModel implements BaseModel {
}
