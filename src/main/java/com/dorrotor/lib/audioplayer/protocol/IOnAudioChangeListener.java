/*
 * Binder interface for delivering AudioChangeEvent callbacks between processes. A receiver
 * subclasses Stub and implements onChange, and a sender wraps the IBinder it was given with
 * asInterface. That returns the object itself when it is in the same process and a Proxy
 * otherwise. The Proxy marshals the event into a Parcel and calls transact, and Stub.onTransact on
 * the far side unmarshals it and calls onChange, so both sides must agree on DESCRIPTOR, the
 * transaction code and the null-flag layout.
 */
package com.dorrotor.lib.audioplayer.protocol;

import android.os.Binder;

public interface IOnAudioChangeListener extends android.os.IInterface {
    void onChange(AudioChangeEvent audioChangeEvent) throws android.os.RemoteException;

    /**
     * Default implementation for IOnAudioChangeListener.
     */
    class Default implements com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener {
        @Override
        public void onChange(AudioChangeEvent audioChangeEvent) throws android.os.RemoteException {
        }

        /**
         * The Default object has no binder behind it, so asBinder returns null and onChange does
         * nothing, which suits it as a fallback registered through setDefaultImpl.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IOnAudioChangeListener {
        /**
         * Interface token that the caller writes and the receiver checks with enforceInterface;
         * both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener";
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IOnAudioChangeListener interface,
         * generating a proxy if needed.
         */
        public static com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A non-null local interface means the binder lives in this process, so calls go
            // straight to the object with no parcelling.
            if (((iin != null) && (iin instanceof com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener))) {
                return ((com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener) iin);
            }
            return new com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onChange: {
                    data.enforceInterface(DESCRIPTOR);
                    AudioChangeEvent _arg0;
                    // The sender writes 1 followed by the event, or only 0 for null, so a 0 here
                    // yields a null argument to onChange.
                    if ((0 != data.readInt())) {
                        _arg0 = AudioChangeEvent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onChange(_arg0);
                    // Lets the caller's readException see that the call finished without throwing.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onChange(AudioChangeEvent audioChangeEvent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((audioChangeEvent != null)) {
                        _data.writeInt(1);
                        audioChangeEvent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking two-way call that waits for the reply parcel;
                    // transact returns false when the remote side did not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onChange, _data, _reply, 0);
                    // The event goes to the local default implementation only when the transaction
                    // was not handled and a default has been registered; no reply is read in that
                    // case.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onChange(audioChangeEvent);
                        return;
                    }
                    // Rethrows on this side any exception that the remote onTransact recorded in
                    // the reply.
                    _reply.readException();
                } finally {
                    // Recycling inside finally returns both parcels to the pool even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener sDefaultImpl;
        }

        /**
         * First user transaction code; the proxy and onTransact must use the same value.
         */
        static final int TRANSACTION_onChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener impl) {
            // Only the first non-null implementation is accepted; later calls and null arguments
            // return false and leave it unchanged.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
