/*
 * Int wrapper whose equality, ordering tests and hash all use the wrapped value; comparing with a
 * non-Cint throws ClassCastException.
 */
package gui;

class Cint implements Comparable{	int i;	Cint(int x) { i = x; }	public boolean equals(Object o) { return i == ((Cint)o).i; }	public boolean isLess(Object o) { return i <  ((Cint)o).i; }	public boolean isGreater(Object o) { return i >  ((Cint)o).i; }	public String toString() { return i+" "; }	public int hashCode() { return i; }}
