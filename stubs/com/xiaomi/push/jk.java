// Stand-in for Xiaomi MiPush's subscribe-remind service AIDL interface (com.xiaomi.push.jk,
// obfuscated name): four requests a..d, each a Bundle and a jj reply; jk.a(binder) = asInterface.
package com.xiaomi.push;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface jk extends IInterface {
    String DESCRIPTOR = "com.xiaomi.push.jk";

    void a(Bundle data, jj reply) throws RemoteException;

    void b(Bundle data, jj reply) throws RemoteException;

    void c(Bundle data, jj reply) throws RemoteException;

    void d(Bundle data, jj reply) throws RemoteException;

    static jk a(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof jk ? (jk) local : new Proxy(binder);
    }

    final class Proxy implements jk {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        private void call(int code, Bundle data, jj reply) throws RemoteException {
            Parcel in = Parcel.obtain();
            try {
                in.writeInterfaceToken(DESCRIPTOR);
                if (data != null) {
                    in.writeInt(1);
                    data.writeToParcel(in, 0);
                } else {
                    in.writeInt(0);
                }
                in.writeStrongBinder(reply == null ? null : reply.asBinder());
                remote.transact(code, in, null, IBinder.FLAG_ONEWAY);
            } finally {
                in.recycle();
            }
        }

        @Override
        public void a(Bundle data, jj reply) throws RemoteException {
            call(IBinder.FIRST_CALL_TRANSACTION, data, reply);
        }

        @Override
        public void b(Bundle data, jj reply) throws RemoteException {
            call(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply);
        }

        @Override
        public void c(Bundle data, jj reply) throws RemoteException {
            call(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply);
        }

        @Override
        public void d(Bundle data, jj reply) throws RemoteException {
            call(IBinder.FIRST_CALL_TRANSACTION + 3, data, reply);
        }
    }
}
