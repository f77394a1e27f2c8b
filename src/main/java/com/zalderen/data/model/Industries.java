package com.zalderen.data.model;

/**
 * Answer of the industries lookup. Nothing reads its contents yet.
 */
public class Industries {
}
