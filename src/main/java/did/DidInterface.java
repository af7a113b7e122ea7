/*
 * Declares a Binder interface with two calls, isSupported and getDid, plus a client-side Proxy
 * that runs each call as a synchronous Parcel transaction on a remote IBinder. Each Proxy method
 * writes the interface token, transacts, rethrows any exception recorded in the reply, then reads
 * one result value.
 */
package did;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * MSA 补充设备标识（DID）服务的 AIDL 接口。
 */
public interface DidInterface extends IInterface {
    public static abstract class Stub extends Binder implements DidInterface {
        /**
         * Used as the transact flags argument; zero selects a blocking two-way call whose reply
         * Parcel gets filled.
         */
        public static final int DEFAULT_CODE = 0;

        public static class Proxy implements DidInterface {
            /**
             * Remote binder that every call is sent through; asBinder hands it back.
             */
            public IBinder mRemote;

            @Override
            public String getDid() throws RemoteException {
                // Both parcels come from the platform pool and are returned by recycle in the
                // finally block, even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (!mRemote.transact(3, _data, _reply, DEFAULT_CODE)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    // The exception header must be read before the payload, so a remote failure
                    // surfaces here as an exception instead of a bogus string.
                    _reply.readException();
                    String _getDeviceId = _reply.readString();
                    return _getDeviceId;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _getIdSupported = false;
                try {
                    _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (!mRemote.transact(1, _data, _reply, DEFAULT_CODE)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    _reply.readException();
                    // The boolean travels as an int; any nonzero value counts as supported.
                    if (_reply.readInt() != 0) {
                        _getIdSupported = true;
                    }
                    return _getIdSupported;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    boolean isSupported() throws RemoteException;


    String getDid() throws RemoteException;

}
