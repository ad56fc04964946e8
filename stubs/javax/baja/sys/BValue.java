// Stand-in for the Niagara framework, the host: the base of every value a slot holds.
package javax.baja.sys;

public abstract class BValue
{
  public Type getType() { return Sys.loadType(getClass()); }

  /** A value to hold in another slot: immutable values are shared. */
  public BValue newCopy() { return this; }
}
