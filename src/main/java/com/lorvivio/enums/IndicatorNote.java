/*
 * Declares four rating constants, whose ordinals follow declaration order.
 */
package com.lorvivio.enums;

public enum IndicatorNote {
	NON_ANALYSABLE, FAIBLE, MOYEN, FORT;
	
}
