// Stand-in for the Niagara framework, the host: a type annotation that nothing reads.
package javax.baja.nre.annotations;

public @interface NiagaraType
{
}
