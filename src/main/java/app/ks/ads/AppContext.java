/*
 * Holds everything needed to bind an ad's views and does the binding later, when run() is called
 * as a Runnable. In run(), kind chooses the adapter type and how the callback becomes a function:
 * kind 0 treats the callback as a Function and the adapter as BingAdapter. Any other kind converts
 * the callback through AdnAdapterBridgeWrapper.covertToFunction and treats the adapter as
 * IsMPAdapter. In both cases BinderFactory builds a MediationViewBinder, which is passed to bind
 * with the activity, container and both view lists.
 */
package app.ks.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.ks.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBridgeWrapper;

import java.util.List;
import java.util.function.Function;

public final class AppContext  implements Runnable {
    public final int kind;
    public final AdnAdapterBaseFunction adapterFunction;
    public final Activity activity;
    public final ViewGroup container;
    public final List clickViews;
    public final List creativeViews;
    public final Object callback;

    public AppContext(AdnAdapterBaseFunction function,Activity _activity,ViewGroup _container,List _clickViews,List _creativeViews,Object _callback,int kind) {
        this.kind=kind;
        this.adapterFunction=function;
        this.activity=_activity;
        this.container=_container;
        this.clickViews=_clickViews;
        this.creativeViews=_creativeViews;
        this.callback=_callback;
    }

    @Override
    public final void run() {
        // The adapter's cast must match kind, so an adapter of the other type throws
        // ClassCastException here.
        switch (kind){
            case 0:
                MediationViewBinder binder = BinderFactory.createBinder((Function) callback);
                ((BingAdapter) adapterFunction).bind(activity, container,clickViews,creativeViews, binder);
                break;
            default:
                // Here the callback is not assumed to be a Function and is converted first.
                MediationViewBinder binder2 = BinderFactory.createBinder(AdnAdapterBridgeWrapper.covertToFunction(callback));
                ((IsMPAdapter) adapterFunction).bind(activity, container,clickViews,creativeViews, binder2);
                break;
        }
    }
}
