// Stand-in for org.koin.core.parameter.ParametersHolder: the values handed to a definition.
package f5;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<Object> values;

    public a_2(List<Object> values) {
        this.values = values != null ? values : new ArrayList<>();
    }
}
