// Stand-in for the Niagara framework, the host: a property annotation that nothing reads.
package javax.baja.nre.annotations;

import java.lang.annotation.Repeatable;

@Repeatable(NiagaraProperties.class)
public @interface NiagaraProperty
{
  String name();
  String type();
  String defaultValue();
  int flags() default 0;
  boolean override() default false;
  Facet[] facets() default {};
}
