package gui;

/**
 * Ordering by isLess and isGreater, as Cint writes them.
 */
interface Comparable{	boolean isLess(Object o);	boolean isGreater(Object o);}
