// Stand-in for butterknife.Bind of ButterKnife 7 (not in the served 10.x): marks a field that the generated
// <Target>$$ViewBinder fills with the view of the given id.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
