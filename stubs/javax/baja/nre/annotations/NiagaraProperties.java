// Stand-in for the Niagara framework, the host: holds several NiagaraProperty annotations.
package javax.baja.nre.annotations;

public @interface NiagaraProperties
{
  NiagaraProperty[] value();
}
