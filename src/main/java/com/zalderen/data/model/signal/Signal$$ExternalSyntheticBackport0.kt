/*
 * Declares an empty class in the signal package that has no fields or methods.
 */
package com.zalderen.data.model.signal

class `Signal$$ExternalSyntheticBackport0` {
}
