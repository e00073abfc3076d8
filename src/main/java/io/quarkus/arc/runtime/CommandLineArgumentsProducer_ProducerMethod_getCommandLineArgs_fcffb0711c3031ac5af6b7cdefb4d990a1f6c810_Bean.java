/*
 * Represents the getCommandLineArgs producer method as a bean of type String[] and Object,
 * qualified with CommandLineArguments and Any. On create, it asks the declaring bean, obtained
 * from declaringProviderSupplier, for a reference. It then unwraps that client proxy to the
 * contextual CommandLineArgumentsProducer and returns its getCommandLineArgs result.
 * get(CreationalContext) adds that array to the caller's context only when the context has
 * dependent instances.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.GenericArrayTypeImpl;
import io.quarkus.runtime.annotations.CommandLineArguments_Shared_AnnotationLiteral;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

public class CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    private final Set qualifiers;

    /**
     * Supplies the declaring bean; create uses it as an InjectableReferenceProvider and
     * getDeclaringBean uses it as an InjectableBean, so whatever it returns must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader origTccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            {
                Set set = new HashSet();
                // Wraps the String class in a GenericArrayTypeImpl so that the bean type is the
                // array type String[] rather than String.
                set.add(
                        new GenericArrayTypeImpl((Type) Class.forName("java.lang.String", true, origTccl)));
                set.add(Class.forName("java.lang.Object", true, origTccl));
                types = Collections.unmodifiableSet(set);
            }
            {
                Set set = new HashSet();
                set.add(new CommandLineArguments_Shared_AnnotationLiteral());
                set.add(Any.Literal.INSTANCE);
                qualifiers = Collections.unmodifiableSet(set);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "f447fdf257d3038385b5feaae4eab95076bb7b59";
    }

    public Object get() {
        return this;
    }

    public String[] create(CreationalContext creationalContext) {
        // The declaring reference is fetched under a new CreationalContextImpl for this bean, not
        // the one passed in. That reference must be a ClientProxy, since arc_contextualInstance is
        // called to reach the real producer before getCommandLineArgs is invoked.
        String[] instance = ((CommandLineArgumentsProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
                .get())
                        .get(new CreationalContextImpl((Contextual) this))).arc_contextualInstance())
                                .getCommandLineArgs();
        return instance;
    }

    public String[] get(CreationalContext creationalContext) {
        String[] instance = create(creationalContext);
        // The cast requires the caller to pass a CreationalContextImpl; when it reports no
        // dependent instances, registration is skipped and the array is returned directly.
        if (!((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return CommandLineArgumentsProducer.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
