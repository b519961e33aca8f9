/*
 * Defines a Binder interface with one method that delivers a ComplicationData object across
 * processes. Stub.asInterface turns an IBinder into the interface, returning the local object when
 * the binder lives in this process and a Proxy otherwise. The Proxy writes the interface token, a
 * presence flag and the parcelled data, then sends a one-way transaction. On the receiving side
 * Stub.onTransact checks the token, rebuilds the data or null from the flag and calls
 * updateComplicationData. A process-wide default implementation, settable once, receives calls
 * that the remote binder reports as unhandled.
 */
package android.support.wearable.complications;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPreviewComplicationDataCallback extends IInterface {
  void updateComplicationData(ComplicationData data) throws RemoteException;
  
  public static abstract class Stub extends Binder implements IPreviewComplicationDataCallback {
    private static final String DESCRIPTOR = "android.support.wearable.complications.IPreviewComplicationDataCallback";
    
    static final int TRANSACTION_updateComplicationData = 1;
    
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for a null binder; the instanceof check keeps a local object of another
     * interface type from being cast, falling back to a Proxy instead.
     */
    public static IPreviewComplicationDataCallback asInterface(IBinder obj) {
      if (obj == null)
        return null; 
      IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
      return (iInterface != null && iInterface instanceof IPreviewComplicationDataCallback) ? (IPreviewComplicationDataCallback)iInterface : new Proxy(obj);
    }
    
    public static IPreviewComplicationDataCallback getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * Stores the fallback only on the first non-null call; a null impl returns false and leaves it
     * unset, and any call after one succeeded throws.
     */
    public static boolean setDefaultImpl(IPreviewComplicationDataCallback impl) {
      if (Proxy.sDefaultImpl == null) {
        if (impl != null) {
          Proxy.sDefaultImpl = impl;
          return true;
        } 
        return false;
      } 
      throw new IllegalStateException("setDefaultImpl() called twice");
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != TRANSACTION_updateComplicationData) {
        // Answered with the descriptor so a caller can verify which interface it holds.
        if (code != INTERFACE_TRANSACTION)
          return super.onTransact(code, data, reply, flags); 
        reply.writeString(DESCRIPTOR);
        return true;
      } 
      // Rejects a parcel whose leading token does not match DESCRIPTOR before anything is read;
      // the int that follows is the Proxy's presence flag, 0 meaning null data.
      data.enforceInterface(DESCRIPTOR);
      ComplicationData complicationData;
      if (data.readInt() != 0) {
        complicationData = ComplicationData.CREATOR.createFromParcel(data);
      } else {
        complicationData = null;
      } 
      updateComplicationData(complicationData);
      return true;
    }
    
    private static class Proxy implements IPreviewComplicationDataCallback {
      public static IPreviewComplicationDataCallback sDefaultImpl;
      
      private IBinder mRemote;
      
      Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      
      public void updateComplicationData(ComplicationData data) throws RemoteException {
        // The parcel comes from the pool and goes back in the finally block even if writing or the
        // transaction throws.
        Parcel parcel = Parcel.obtain();
        try {
          parcel.writeInterfaceToken(DESCRIPTOR);
          if (data != null) {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
          } else {
            parcel.writeInt(0);
          } 
          // One-way call; fall back to the default implementation if the transaction is not handled
          if (!this.mRemote.transact(Stub.TRANSACTION_updateComplicationData, parcel, null, IBinder.FLAG_ONEWAY)) {
            IPreviewComplicationDataCallback defaultImpl = IPreviewComplicationDataCallback.Stub.getDefaultImpl();
            if (defaultImpl != null) {
              defaultImpl.updateComplicationData(data);
              return;
            } 
          } 
          return;
        } finally {
          parcel.recycle();
        } 
      }
    }
  }
  
  /**
   * No-op implementation with no binder, for places that need a callback that does nothing.
   */
  class Default implements IPreviewComplicationDataCallback {
    public IBinder asBinder() {
      return null;
    }
    
    public void updateComplicationData(ComplicationData data) throws RemoteException {}
  }
}
