// Stand-in for Firebase encoders' FieldDescriptor.
package encoders;

import descriptor.FieldDescriptorBuilder;

import java.lang.annotation.Annotation;
import java.util.Map;

/** A field's name and its properties (annotations), keyed by annotation type. */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<? extends Annotation>, Annotation> properties;

    public FieldDescriptor(String name, Map<Class<? extends Annotation>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * This stub's of returns a builder, whereas in Firebase encoders of returns the finished
     * descriptor and builder returns the builder.
     */
    public static FieldDescriptorBuilder of(String name) {
        return new FieldDescriptorBuilder(name);
    }
}
