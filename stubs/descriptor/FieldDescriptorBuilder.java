// Stand-in for Firebase encoders' FieldDescriptor builder.
package descriptor;

import encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Collects a field's properties and builds its descriptor. */
public final class FieldDescriptorBuilder {
    private final String name;
    private final Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();

    public FieldDescriptorBuilder(String name) {
        this.name = name;
    }

    public FieldDescriptorBuilder withProperty(Annotation property) {
        properties.put(property.annotationType(), property);
        return this;
    }

    public FieldDescriptor build() {
        return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
