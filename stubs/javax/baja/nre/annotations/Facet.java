// Stand-in for the Niagara framework, the host: a facet of a NiagaraProperty annotation.
package javax.baja.nre.annotations;

public @interface Facet
{
  String name();
  String value();
}
