/*
 * Forwards a Bundle to a remote service in a separate system package over a bound-service
 * connection and reports the outcome through Callback. Each of the four public request methods
 * wraps one remote method in a RemoteInvoker and hands it to bindSubscribeService. That method
 * first requires the package's manifest metadata flag "supportSubscribeRemind" to be true,
 * otherwise it answers ERROR_NOT_SUPPORT without binding. Once connected, the invoker runs, and
 * the remote reply unbinds the connection before its code and Bundle reach the caller. A lazily
 * created main-looper Handler is also exposed for posting work.
 */
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.xiaomi.push.jj;
import com.xiaomi.push.jk;

public class SubscribeRemindManager {
    /**
     * Result codes passed to Callback.onResult; this class itself only produces ERROR_NOT_SUPPORT
     * and ERROR_UNKNOWN_REASON, and any other value reaches the caller only as the remote reply's
     * code, forwarded unchanged.
     */
    public static int SUCCESS = 0;
    public static int ERROR_NOT_SUPPORT = -100;
    public static int ERROR_AUTH_FAIL = -200;
    public static int ERROR_DEVICE_IDLE = -300;
    public static int ERROR_SUBSCRIBING = -400;
    public static int ERROR_FREQUENCY_CONTROL = -500;
    public static int ERROR_PARAM_NOT_VALID = -600;
    public static int ERROR_USER_CANCEL = -700;
    public static int ERROR_NO_NOTIFICATION_PERMISSION = -800;
    public static int ERROR_UNKNOWN_REASON = -900;

    public interface Callback {
        /**
         * The Bundle is null whenever the code was produced locally rather than by the remote
         * reply.
         */
        void onResult(int i, Bundle bundle);
    }

    public interface RemoteInvoker {
        /**
         * Performs one remote call on the connected service; the supplied callback must eventually
         * be invoked, because that callback is where the connection gets unbound.
         */
        void invoke(jk service, Callback callback) throws RemoteException;
    }

    /**
     * Volatile so the unlocked read in getMainHandler sees a fully built Handler published by
     * another thread.
     */
    public static volatile Handler mainHandler;

    public static void runOnMainThread(Runnable r) {
        postOnMainHandler(r);
    }

    private static void postOnMainHandler(Runnable r) {
        getMainHandler().post(r);
    }

    /**
     * Sends the bundle through remote method b; the four request methods differ only in which
     * remote method (a, b, c or d) receives the bundle.
     */
    public static void cancelSubScribeRemind(Context context, Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new RemoteInvoker() {
            @Override
            public void invoke(jk service, final Callback callback) throws RemoteException {
                service.b(bundle, new jj.a_2() {
                    @Override
                    public void a(int i, Bundle bundle) {
                        callback.onResult(i, bundle);
                    }
                });
            }
        });
    }

    public static boolean checkBooleanMetaData(Context context, String metaDataName) {
        try {
            // A missing package, or an application entry without metadata (the null metaData
            // throws), ends in the catch, so any failure reads as false.
            return context.getPackageManager().getApplicationInfo("com.xiaomi.xmsf", PackageManager.GET_META_DATA).metaData.getBoolean(metaDataName, false);
        } catch (Exception e) {
            return false;
        }
    }


    public static void deviceInfoReport(Context context, Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new RemoteInvoker() {
            @Override
            public void invoke(jk service, final Callback callback) throws RemoteException {
                service.c(bundle, new jj.a_2() {
                    @Override
                    public void a(int i, Bundle bundle) {
                        callback.onResult(i, bundle);
                    }
                });
            }
        });
    }

    public static void requestSubscribeChannel(Context context, Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new RemoteInvoker() {
            @Override
            public void invoke(jk service, final Callback callback) throws RemoteException {
                service.d(bundle, new jj.a_2() {
                    @Override
                    public void a(int i, Bundle bundle) {
                        callback.onResult(i, bundle);
                    }
                });
            }
        });
    }


    public static void requestSubscribeRemind(Context context, Bundle bundle, Callback callback) {
        bindSubscribeService(context, callback, new RemoteInvoker() {
            @Override
            public void invoke(jk service, final Callback callback) throws RemoteException {
                service.a(bundle, new jj.a_2() {
                    @Override
                    public void a(int i, Bundle bundle) {
                        callback.onResult(i, bundle);
                    }
                });
            }
        });
    }

    /**
     * The callback may run synchronously (unsupported feature or a failure while binding) or later
     * from onServiceConnected, so callers must accept both timings.
     */
    private static void bindSubscribeService(final Context context, final Callback callback, final RemoteInvoker remoteInvoker) {
        try {
            if (!isSupportSubscribeRemind(context)) {
                callback.onResult(ERROR_NOT_SUPPORT, null);
                return;
            }
            Intent remoteIntent = new Intent();
            remoteIntent.setPackage("com.xiaomi.xmsf");
            remoteIntent.setAction("com.xiaomi.xms.subscribeRemindService");
            context.bindService(remoteIntent, new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // Captured here because inside the Callback below, this would refer to the
                        // Callback rather than the connection.
                        final ServiceConnection connection = this;
                        remoteInvoker.invoke(jk.a(service), new Callback() {
                            @Override
                            public void onResult(int i, Bundle bundle) {
                                // Unbinding before forwarding ties the connection's lifetime to
                                // exactly one request and reply.
                                context.unbindService(connection);
                                callback.onResult(i, bundle);
                            }
                        });
                    } catch (RemoteException e) {
                        // The remote call failed, so no reply will come to unbind; unbind here and
                        // report ERROR_UNKNOWN_REASON.
                        context.unbindService(this);
                        callback.onResult(ERROR_UNKNOWN_REASON, null);
                    }
                }

                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // Reached when the support check or bindService throws, for example when binding is
            // refused; the error is logged and reported as ERROR_UNKNOWN_REASON.
            com.xiaomi.channel.commonutils.logger.c.a(e);
            callback.onResult(ERROR_UNKNOWN_REASON, null);
        }
    }

    private static boolean isSupportSubscribeRemind(Context context) {
        return checkBooleanMetaData(context, "supportSubscribeRemind");
    }


    // Internals
    private static Handler getMainHandler() {
        // Fast path without locking once the Handler exists; the second check under the lock
        // ensures only one Handler is ever created.
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (SubscribeRemindManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

}
