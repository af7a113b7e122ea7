// Stand-in for Xiaomi MiPush's callback AIDL interface (com.xiaomi.push.jj, obfuscated name): the
// reply of the subscribe-remind service, a(code, data); a_2 is its Binder stub.
package com.xiaomi.push;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface jj extends IInterface {
    String DESCRIPTOR = "com.xiaomi.push.jj";

    void a(int code, Bundle data) throws RemoteException;

    abstract class a_2 extends Binder implements jj {
        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            int result = data.readInt();
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            a(result, bundle);
            return true;
        }
    }
}
