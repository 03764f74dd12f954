/*
 * Plays several Hilt component roles through one class. The kind passed to a constructor only
 * tells callers which role an instance serves, because no method here reads kind. In the
 * service-builder role, service() must be called with a non-null Service before build(). The
 * service field is the only state that changes after construction.
 */
package app.ads.bridge;

import android.app.Service;

import java.util.LinkedHashMap;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.internal.Preconditions;

import app.ui.compose.AppComponentImpl;
import app.ui.compose.ServiceAndViewComponentImpl;

/**
 * Merged helper of the Hilt component code, chosen by kind: 10 supplies the application component
 * (ApplicationComponentManager), 9 builds the service component, 23 collects a map in target.
 */
public final class AdCallbackHub implements ComponentSupplier, ServiceComponentBuilder {
    public final Object target;
    public final int kind;
    public Service service;

    public AdCallbackHub(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Gives target a new empty LinkedHashMap for callers that fill it.
     */
    public AdCallbackHub(int kind) {
        this(new LinkedHashMap<>(), kind);
    }

    /**
     * Leaves target null; the boolean only picks this overload and is never read.
     */
    public AdCallbackHub(int kind, boolean unused) {
        this(null, kind);
    }

    @Override // ComponentSupplier, kind 10
    public final Object get() {
        // Ignores kind and target: every call builds a new application component.
        return new AppComponentImpl();
    }

    @Override // ServiceComponentBuilder, kind 9
    public final ServiceComponentBuilder service(Service service) {
        // checkNotNull throws a NullPointerException on a null service.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override // ServiceComponentBuilder, kind 9
    public final ServiceComponent build() {
        // Throws an IllegalStateException when service() was never called, so the order service()
        // then build() is required.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceAndViewComponentImpl();
    }
}
