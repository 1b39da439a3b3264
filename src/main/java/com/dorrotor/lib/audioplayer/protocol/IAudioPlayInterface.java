/*
 * Defines the audio player's cross-process contract and carries it over Binder. Callers obtain an
 * IAudioPlayInterface through asInterface, which returns either the Stub subclass itself when it
 * lives in the same process or a Proxy wrapping a remote IBinder. Each Proxy method writes the
 * interface token and its arguments into pooled Parcels and sends them with a fixed transaction
 * code. Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * concrete method and writes a marker plus any result. When the remote side leaves a code
 * unhandled, the Proxy replays the call on a fallback set once through setDefaultImpl.
 */
package com.dorrotor.lib.audioplayer.protocol;

import android.os.Binder;

import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

/**
 * Binder interface of the audio player that runs in AudioPlayerService. AudioPlayerServer
 * implements it; AudioPlayClient implements it too and forwards each call to the bound binder.
 */
public interface IAudioPlayInterface extends android.os.IInterface {
    /**
     * Through a Proxy the bean crosses as a presence int followed by its own fields. The receiver
     * builds a new AudioBean from the parcel, so changes made there never reach the caller's
     * object, and a null bean arrives as null.
     */
    void startPlayAudio1(AudioBean audioBean) throws android.os.RemoteException;

    /**
     * The bean is written first and percent after it as a raw float. Stub reads them back in that
     * order, so reordering these parameters means changing both the Proxy and the onTransact case
     * together.
     */
    void preparePlayAudio(AudioBean audioBean, float percent) throws android.os.RemoteException;

    /**
     * Encoded like startPlayAudio1: a 1 or 0 int, then the bean's fields only when the bean is
     * non-null.
     */
    void pauseAudio(AudioBean audioBean) throws android.os.RemoteException;

    /**
     * Calls without arguments send only the interface token, yet through a Proxy the caller still
     * blocks until the reply with its exception marker comes back.
     */
    void playNext() throws android.os.RemoteException;

    void playPre() throws android.os.RemoteException;

    void playPause() throws android.os.RemoteException;

    void releaseListAudio() throws android.os.RemoteException;

    void playResume() throws android.os.RemoteException;

    void playNotificationResume() throws android.os.RemoteException;

    /**
     * Boolean results cross as an int, 1 for true and 0 for false; the Proxy side treats any
     * non-zero int it reads as true.
     */
    boolean isPlaying() throws android.os.RemoteException;

    boolean hasPlayed() throws android.os.RemoteException;

    /**
     * A null list comes back as a single 0 int. Otherwise a 1 is followed by the list, and the
     * caller receives a freshly built AudioListBean rather than the server's instance.
     */
    AudioListBean getPlayList() throws android.os.RemoteException;

    /**
     * The list is copied into the parcel, so the receiving side works on its own instance and
     * later edits to the caller's list are not seen there.
     */
    void setPlayList(AudioListBean audioListBean) throws android.os.RemoteException;

    /**
     * Uses the same null convention as getPlayList: 0 for null, or 1 followed by a new AudioBean
     * rebuilt on the caller's side.
     */
    AudioBean getCurrentAudioInfo() throws android.os.RemoteException;

    boolean hasAudioPlayInBackStage() throws android.os.RemoteException;

    /**
     * The int status passes through this layer unchanged; nothing here checks or maps its values.
     */
    int getCurrentAudioStatus() throws android.os.RemoteException;

    /**
     * Progress and duration cross as 64-bit longs, so values beyond the int range survive the trip
     * intact.
     */
    long getCurrentAudioProgress() throws android.os.RemoteException;

    long getCurrentAudioDuration() throws android.os.RemoteException;

    /**
     * position crosses as one 32-bit int, unlike the long progress and duration values returned by
     * the getters above.
     */
    void seekTo(int position) throws android.os.RemoteException;

    /**
     * Only the listener's binder crosses. The receiver gets the same object back when both ends
     * share a process, otherwise a proxy whose calls travel back to the caller's process; null is
     * sent as a null binder and arrives as null.
     */
    void addListener(IOnAudioChangeListener changeListener) throws android.os.RemoteException;

    /**
     * Takes no argument, so the request carries nothing that identifies a listener; what gets
     * cleared is decided by the implementing side.
     */
    void removeListener() throws android.os.RemoteException;

    boolean hasPreAudio() throws android.os.RemoteException;

    boolean hasNextAudio() throws android.os.RemoteException;

    int getCurrentPlayMode() throws android.os.RemoteException;

    /**
     * The play mode travels as a plain int in both directions, with no range check in the Proxy or
     * in onTransact.
     */
    void setCurrentPlayMode(int playMode) throws android.os.RemoteException;

    /**
     * Speed crosses as a 32-bit float, written with writeFloat and read back with readFloat.
     */
    void setCurrentPlaySpeed(float playSpeed) throws android.os.RemoteException;

    float getCurrentPlaySpeed() throws android.os.RemoteException;

    void saveLastPlayRecord() throws android.os.RemoteException;

    void loginOutRelease() throws android.os.RemoteException;

    void notificationStatusChange() throws android.os.RemoteException;

    void uploadAudioPrecent() throws android.os.RemoteException;

    /**
     * Default implementation for IAudioPlayInterface.
     */
    class Default implements com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface {
        /**
         * Every void method in this class does nothing, and every getter returns false, null or
         * zero. A Proxy that falls back to it therefore drops commands and reports empty state
         * instead of throwing.
         */
        @Override
        public void startPlayAudio1(AudioBean audioBean) throws android.os.RemoteException {
        }

        @Override
        public void preparePlayAudio(AudioBean audioBean, float percent) throws android.os.RemoteException {
        }

        @Override
        public void pauseAudio(AudioBean audioBean) throws android.os.RemoteException {
        }

        @Override
        public void playNext() throws android.os.RemoteException {
        }

        @Override
        public void playPre() throws android.os.RemoteException {
        }

        @Override
        public void playPause() throws android.os.RemoteException {
        }

        @Override
        public void releaseListAudio() throws android.os.RemoteException {
        }

        @Override
        public void playResume() throws android.os.RemoteException {
        }

        @Override
        public void playNotificationResume() throws android.os.RemoteException {
        }

        @Override
        public boolean isPlaying() throws android.os.RemoteException {
            return false;
        }

        @Override
        public boolean hasPlayed() throws android.os.RemoteException {
            return false;
        }

        @Override
        public AudioListBean getPlayList() throws android.os.RemoteException {
            // Returns null rather than an empty list, so a caller reaching this fallback must be
            // ready for a missing playlist.
            return null;
        }

        @Override
        public void setPlayList(AudioListBean audioListBean) throws android.os.RemoteException {
        }

        @Override
        public AudioBean getCurrentAudioInfo() throws android.os.RemoteException {
            // Returns null, matching the 0 flag a remote side would send for a missing bean.
            return null;
        }

        @Override
        public boolean hasAudioPlayInBackStage() throws android.os.RemoteException {
            return false;
        }

        @Override
        public int getCurrentAudioStatus() throws android.os.RemoteException {
            // Zero is returned as the status; this class gives that value no further meaning.
            return 0;
        }

        @Override
        public long getCurrentAudioProgress() throws android.os.RemoteException {
            return 0L;
        }

        @Override
        public long getCurrentAudioDuration() throws android.os.RemoteException {
            return 0L;
        }

        @Override
        public void seekTo(int position) throws android.os.RemoteException {
        }

        @Override
        public void addListener(IOnAudioChangeListener changeListener) throws android.os.RemoteException {
        }

        @Override
        public void removeListener() throws android.os.RemoteException {
        }

        @Override
        public boolean hasPreAudio() throws android.os.RemoteException {
            return false;
        }

        @Override
        public boolean hasNextAudio() throws android.os.RemoteException {
            return false;
        }

        @Override
        public int getCurrentPlayMode() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public void setCurrentPlayMode(int playMode) throws android.os.RemoteException {
        }

        @Override
        public void setCurrentPlaySpeed(float playSpeed) throws android.os.RemoteException {
        }

        @Override
        public float getCurrentPlaySpeed() throws android.os.RemoteException {
            // A caller using this fallback reads 0.0f as the speed, which differs from a normal
            // playback rate.
            return 0.0f;
        }

        @Override
        public void saveLastPlayRecord() throws android.os.RemoteException {
        }

        @Override
        public void loginOutRelease() throws android.os.RemoteException {
        }

        @Override
        public void notificationStatusChange() throws android.os.RemoteException {
        }

        @Override
        public void uploadAudioPrecent() throws android.os.RemoteException {
        }

        /**
         * Returns null because this object is attached to no binder, so it cannot be written into
         * a parcel or passed to another process.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IAudioPlayInterface {
        /**
         * Written at the head of every request and checked by enforceInterface before any argument
         * is read, so both processes must use exactly this string. It is also the key under which
         * the constructor registers the Stub for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface find it through
            // queryLocalInterface, so callers in the same process make direct calls with no parcel
            // round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAudioPlayInterface interface,
         * generating a proxy if needed.
         */
        public static com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the returned
            // interface before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the object attached under DESCRIPTOR when the binder
            // lives in this process, and null when it belongs to another process.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against an object registered under the same descriptor
            // that does not implement this interface; such an object falls through to a Proxy.
            if (((iin != null) && (iin instanceof com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface))) {
                return ((com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface) iin);
            }
            // Remote case: every call through this Proxy is marshalled into a Parcel. asInterface
            // keeps no cache, so each call creates a new Proxy around the same binder.
            return new com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, which is what allows it to be returned from a service or
            // written into a parcel.
            return this;
        }

        /**
         * Runs on the receiving side for each incoming call. Every case checks the token, reads
         * arguments in the order the matching Proxy method wrote them, calls this object's
         * implementation, then writes a no-exception marker followed by any result. Returning true
         * tells Binder the code was handled; calls from other processes arrive on Binder pool
         * threads, so implementations may be entered concurrently.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // System request for the interface name; it is answered by writing DESCRIPTOR
                // directly, with no enforceInterface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startPlayAudio1: {
                    // enforceInterface reads the token the Proxy wrote and throws if it differs
                    // from DESCRIPTOR, so a mismatched caller never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    AudioBean _arg0;
                    // 1 means a bean follows and 0 means the caller passed null, mirroring the
                    // flag written in Proxy.startPlayAudio1. Example: a null audioBean sends just
                    // 0, and the implementation is called with null.
                    if ((0 != data.readInt())) {
                        _arg0 = AudioBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.startPlayAudio1(_arg0);
                    // Written only after the implementation returns normally; the Proxy's
                    // readException expects this marker at the head of every reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_preparePlayAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    AudioBean _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = AudioBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    float _arg1;
                    // The float is read after the bean, matching the write order in
                    // Proxy.preparePlayAudio; reading it first would take the bean's bytes as the
                    // percent.
                    _arg1 = data.readFloat();
                    this.preparePlayAudio(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    AudioBean _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = AudioBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.pauseAudio(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playNext: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments to read; the reply carries only the no-exception marker.
                    this.playNext();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playPre: {
                    data.enforceInterface(DESCRIPTOR);
                    this.playPre();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playPause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.playPause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_releaseListAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    this.releaseListAudio();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playResume: {
                    data.enforceInterface(DESCRIPTOR);
                    this.playResume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_playNotificationResume: {
                    data.enforceInterface(DESCRIPTOR);
                    this.playNotificationResume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isPlaying: {
                    data.enforceInterface(DESCRIPTOR);
                    // The method runs before writeNoException so that the marker precedes the
                    // result, the same order in which the Proxy reads them.
                    boolean _result = this.isPlaying();
                    reply.writeNoException();
                    // The boolean is encoded as an int, 1 for true and 0 for false, because the
                    // Proxy reads it back with readInt.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_hasPlayed: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.hasPlayed();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPlayList: {
                    data.enforceInterface(DESCRIPTOR);
                    AudioListBean _result = this.getPlayList();
                    reply.writeNoException();
                    // A presence int precedes the list so the Proxy can tell a null result from an
                    // actual list.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a return value,
                        // letting the object release resources it holds once written; argument
                        // writes on the Proxy side pass 0 instead.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setPlayList: {
                    data.enforceInterface(DESCRIPTOR);
                    AudioListBean _arg0;
                    if ((0 != data.readInt())) {
                        // Rebuilt through AudioListBean.CREATOR, so the implementation holds a
                        // copy that is independent of the caller's list.
                        _arg0 = AudioListBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.setPlayList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentAudioInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    AudioBean _result = this.getCurrentAudioInfo();
                    reply.writeNoException();
                    // Same null convention as getPlayList: 1 and the bean, or 0 alone when the
                    // implementation returned null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_hasAudioPlayInBackStage: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.hasAudioPlayInBackStage();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurrentAudioStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentAudioStatus();
                    reply.writeNoException();
                    // Written as-is; the Proxy reads the int back without conversion.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentAudioProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getCurrentAudioProgress();
                    reply.writeNoException();
                    // Longs are written whole, so progress values beyond the int range arrive
                    // intact.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getCurrentAudioDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getCurrentAudioDuration();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_seekTo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Read as an int to match the writeInt in Proxy.seekTo.
                    _arg0 = data.readInt();
                    this.seekTo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener _arg0;
                    // readStrongBinder returns the listener's binder. asInterface turns it into
                    // the local listener when both ends share a process, a proxy otherwise, and
                    // null when the caller sent no listener.
                    _arg0 = com.dorrotor.lib.audioplayer.protocol.IOnAudioChangeListener.Stub.asInterface(data.readStrongBinder());
                    this.addListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Nothing is read after the token; the request carries no listener to
                    // identify.
                    this.removeListener();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hasPreAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.hasPreAudio();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_hasNextAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.hasNextAudio();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurrentPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentPlayMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setCurrentPlayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Any int is accepted and forwarded; nothing here limits the play mode to
                    // particular values.
                    _arg0 = data.readInt();
                    this.setCurrentPlayMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCurrentPlaySpeed: {
                    data.enforceInterface(DESCRIPTOR);
                    float _arg0;
                    // Speed is read as a float, as written by Proxy.setCurrentPlaySpeed.
                    _arg0 = data.readFloat();
                    this.setCurrentPlaySpeed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentPlaySpeed: {
                    data.enforceInterface(DESCRIPTOR);
                    float _result = this.getCurrentPlaySpeed();
                    reply.writeNoException();
                    // The float result follows the no-exception marker, where the Proxy's
                    // readFloat expects it.
                    reply.writeFloat(_result);
                    return true;
                }
                // The remaining cases take no arguments and return no value; they differ only in
                // the implementation method they call.
                case TRANSACTION_saveLastPlayRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    this.saveLastPlayRecord();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_loginOutRelease: {
                    data.enforceInterface(DESCRIPTOR);
                    this.loginOutRelease();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notificationStatusChange: {
                    data.enforceInterface(DESCRIPTOR);
                    this.notificationStatusChange();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uploadAudioPrecent: {
                    data.enforceInterface(DESCRIPTOR);
                    this.uploadAudioPrecent();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed go to Binder.onTransact, which handles the standard system
                    // codes and returns false for the rest; a Proxy that sees false may then fall
                    // back to the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client half of the contract, wrapping a binder from another process. Each method packs
         * its arguments, performs a blocking transact with flags 0 and unpacks the reply, and its
         * parcel layout is mirrored exactly by the matching onTransact case. Being private,
         * instances are only created through asInterface.
         */
        private static class Proxy implements com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface {
            /**
             * Never reassigned after construction, so every call from this Proxy goes to this one
             * remote binder.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the wrapped remote binder, not this Proxy, so passing the object on to
                // another process forwards the same remote object.
                return mRemote;
            }

            /**
             * Reports the local DESCRIPTOR constant without asking the remote side.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startPlayAudio1(AudioBean audioBean) throws android.os.RemoteException {
                // Parcels come from a shared pool and must be recycled exactly once; the finally
                // block below does that even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come first, because onTransact calls enforceInterface before
                    // reading anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Nullable parcelable convention: write 1 and then the bean, or 0 alone; the
                    // receiving case reads this int first to decide whether a bean follows.
                    if ((audioBean != null)) {
                        _data.writeInt(1);
                        // Flag 0 marks an ordinary argument write, in contrast to the return-value
                        // flag used when the other side writes replies.
                        audioBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Blocks until the other process has run onTransact and filled _reply, and
                    // throws RemoteException when the remote process has died.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startPlayAudio1, _data, _reply, 0);
                    // A false status means the remote left the code unhandled; if a default
                    // implementation is set, the call is replayed on it with the original
                    // arguments. getDefaultImpl here resolves to Stub's static method.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startPlayAudio1(audioBean);
                        return;
                    }
                    // Rethrows on this side an exception that the remote side wrote into the
                    // reply; after writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    // _reply is recycled before _data, and both are released on every path,
                    // including the early return to the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void preparePlayAudio(AudioBean audioBean, float percent) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((audioBean != null)) {
                        _data.writeInt(1);
                        audioBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // percent is written after the bean, the order in which the receiving case
                    // reads them back.
                    _data.writeFloat(percent);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_preparePlayAudio, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().preparePlayAudio(audioBean, percent);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseAudio(AudioBean audioBean) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((audioBean != null)) {
                        _data.writeInt(1);
                        audioBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_pauseAudio, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().pauseAudio(audioBean);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playNext() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With no arguments, the request holds only the token.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playNext, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().playNext();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playPre() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playPre, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().playPre();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playPause() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playPause, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().playPause();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void releaseListAudio() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_releaseListAudio, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().releaseListAudio();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playResume() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playResume, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().playResume();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void playNotificationResume() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_playNotificationResume, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().playNotificationResume();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isPlaying() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback's result is returned directly; the finally block still
                        // recycles both parcels before the method exits.
                        return getDefaultImpl().isPlaying();
                    }
                    _reply.readException();
                    // The int must be read after readException because the reply starts with the
                    // exception marker; any non-zero value counts as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result was copied out before the parcels were recycled, since a recycled parcel
                // must not be read.
                return _result;
            }

            @Override
            public boolean hasPlayed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hasPlayed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().hasPlayed();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public AudioListBean getPlayList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                AudioListBean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getPlayList, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getPlayList();
                    }
                    _reply.readException();
                    // 0 means the remote returned null; otherwise a complete AudioListBean is
                    // built from the rest of the reply.
                    if ((0 != _reply.readInt())) {
                        _result = AudioListBean.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPlayList(AudioListBean audioListBean) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same presence flag as for AudioBean arguments, so a null list reaches the
                    // implementation as null.
                    if ((audioListBean != null)) {
                        _data.writeInt(1);
                        audioListBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setPlayList, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setPlayList(audioListBean);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public AudioBean getCurrentAudioInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                AudioBean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentAudioInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentAudioInfo();
                    }
                    _reply.readException();
                    // 0 means no bean; otherwise the caller gets a new AudioBean read from the
                    // reply, not the remote instance.
                    if ((0 != _reply.readInt())) {
                        _result = AudioBean.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean hasAudioPlayInBackStage() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hasAudioPlayInBackStage, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().hasAudioPlayInBackStage();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentAudioStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentAudioStatus, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentAudioStatus();
                    }
                    _reply.readException();
                    // Read as an int, matching writeInt in the receiving case.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getCurrentAudioProgress() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentAudioProgress, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentAudioProgress();
                    }
                    _reply.readException();
                    // Read as a long, matching writeLong on the other side; reading an int here
                    // would misalign the rest of the reply.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getCurrentAudioDuration() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentAudioDuration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentAudioDuration();
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void seekTo(int position) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // position is written right after the token, where the TRANSACTION_seekTo case
                    // reads it.
                    _data.writeInt(position);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_seekTo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().seekTo(position);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addListener(IOnAudioChangeListener changeListener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder is sent; a null listener becomes a null binder,
                    // which the other side turns back into null.
                    _data.writeStrongBinder((((changeListener != null)) ? (changeListener.asBinder()) : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback receives the original listener object, not its binder.
                        getDefaultImpl().addListener(changeListener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeListener() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().removeListener();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean hasPreAudio() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hasPreAudio, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().hasPreAudio();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean hasNextAudio() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hasNextAudio, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().hasNextAudio();
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentPlayMode() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentPlayMode, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentPlayMode();
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setCurrentPlayMode(int playMode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // playMode is sent without any range check.
                    _data.writeInt(playMode);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setCurrentPlayMode, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setCurrentPlayMode(playMode);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCurrentPlaySpeed(float playSpeed) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The speed is written as a 32-bit float and read back by readFloat in the
                    // receiving case.
                    _data.writeFloat(playSpeed);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setCurrentPlaySpeed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setCurrentPlaySpeed(playSpeed);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public float getCurrentPlaySpeed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentPlaySpeed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCurrentPlaySpeed();
                    }
                    _reply.readException();
                    // The float result follows the exception marker, matching writeFloat on the
                    // other side.
                    _result = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void saveLastPlayRecord() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Like every void method here, this reads only the exception marker from the
                    // reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_saveLastPlayRecord, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().saveLastPlayRecord();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void loginOutRelease() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_loginOutRelease, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().loginOutRelease();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notificationStatusChange() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_notificationStatusChange, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().notificationStatusChange();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uploadAudioPrecent() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_uploadAudioPrecent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().uploadAudioPrecent();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one fallback serves every Proxy in the process; it is set only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface sDefaultImpl;
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, and follow the order of the interface
         * methods: startPlayAudio1 is code 1, seekTo is 1 + 18 = 19, uploadAudioPrecent is 31.
         * Proxy and onTransact must use the same numbering, so inserting or reordering a method
         * shifts every later code and breaks any peer built with a different table.
         */
        static final int TRANSACTION_startPlayAudio1 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_preparePlayAudio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_pauseAudio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_playNext = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_playPre = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_playPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_releaseListAudio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_playResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_playNotificationResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_hasPlayed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_setPlayList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getCurrentAudioInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_hasAudioPlayInBackStage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getCurrentAudioStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getCurrentAudioProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getCurrentAudioDuration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_seekTo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_addListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_removeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_hasPreAudio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_hasNextAudio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getCurrentPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_setCurrentPlayMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_setCurrentPlaySpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_getCurrentPlaySpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_saveLastPlayRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_loginOutRelease = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_notificationStatusChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_uploadAudioPrecent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);

        /**
         * Installs the fallback at most once. The first non-null impl wins and the call returns
         * true; a later call, or a null impl, changes nothing and returns false. Example:
         * setDefaultImpl(a) returns true, then setDefaultImpl(b) returns false and a stays in
         * place.
         */
        public static boolean setDefaultImpl(com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl succeeds; while it is null, Proxy methods that see a
         * false transact status go on to read the reply as usual.
         */
        public static com.dorrotor.lib.audioplayer.protocol.IAudioPlayInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
