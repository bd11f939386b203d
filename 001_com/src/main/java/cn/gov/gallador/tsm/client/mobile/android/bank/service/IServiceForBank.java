/*
 * Defines a Binder IPC contract of ten calls over byte arrays, strings, a map and booleans,
 * together with the two halves that carry it across processes. A caller gets an IServiceForBank
 * from asInterface, which returns either a local object or an IServiceForBankProxy. Each proxy
 * method writes the interface token and its arguments into a Parcel, sends it under a fixed
 * transaction code and reads the reply. On the receiving side, onTransact matches that code,
 * checks the token, reads the arguments in the same order, calls the concrete subclass's method,
 * and writes a no-exception marker followed by the result. Proxy and stub share the DESCRIPTION
 * token and the transaction codes, so both sides must agree on argument order and encoding.
 */
package cn.gov.gallador.tsm.client.mobile.android.bank.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Each method may throw RemoteException when the call crosses processes and the Binder transaction
 * fails.
 */
public interface IServiceForBank extends IInterface {

	public byte[] processBytes(byte[] data) throws RemoteException;

	public byte[] processBytesWith(byte[] data, String param) throws RemoteException;

	public byte[] convertBytes(byte[] data) throws RemoteException;

	public String transformString(String data) throws RemoteException;

	/**
	 * Over Binder the map is rebuilt as a HashMap on the caller's side, so its keys and values
	 * must be types a Parcel can write.
	 */
	public Map queryMap(String key, String value) throws RemoteException;

	public boolean isEnabled() throws RemoteException;

	public boolean isReady() throws RemoteException;

	public boolean checkString(String text) throws RemoteException;

	public String getName() throws RemoteException;

	public String getVersion() throws RemoteException;

	/**
	 * This is the server side: a service subclasses it, implements the ten methods, and hands the
	 * instance out as its IBinder; incoming calls then arrive at onTransact.
	 */
	public static abstract class IServiceForBankStub extends Binder implements IServiceForBank {
		/**
		 * 接口描述符
		 */
		private static final String DESCRIPTION = "cn.gov.gallador.tsm.client.mobile.android.bank.service.IServiceForBank";

		// 各方法的事务码
		private static final int PROCESS_BYTES_TRANSACTION = 1;
		/**
		 * The proxy sends these values and the stub switches on the same ones, so renumbering only
		 * one side would route a call to the wrong method.
		 */
		private static final int CONVERT_BYTES_TRANSACTION = 2;
		private static final int TRANSFORM_STRING_TRANSACTION = 3;
		private static final int IS_ENABLED_TRANSACTION = 4;
		private static final int IS_READY_TRANSACTION = 5;
		private static final int QUERY_MAP_TRANSACTION = 6;
		private static final int PROCESS_BYTES_WITH_TRANSACTION = 7;
		private static final int CHECK_STRING_TRANSACTION = 8;
		private static final int GET_NAME_TRANSACTION = 9;
		private static final int GET_VERSION_TRANSACTION = 10;

		/**
		 * 远程调用代理
		 */
		public static final class IServiceForBankProxy implements IServiceForBank {
			/**
			 * 远程 Binder 对象
			 */
			private IBinder remote;
			/**
			 * Package-private, so asInterface is the path that creates proxies, each wrapping the
			 * IBinder it was given.
			 */
			IServiceForBankProxy(IBinder remote) {
				this.remote = remote;
			}

			/**
			 * Flags 0 makes the call synchronous, so it waits for the reply; a null string is sent
			 * as null and can come back as null.
			 */
			@Override
			public final String transformString(String data) throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				String result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					mData.writeString(data);
					remote.transact(TRANSFORM_STRING_TRANSACTION, mData, mReply, 0);
					// readException rethrows any exception the remote side wrote in place of the
					// no-exception marker, so the result is only read after a successful call.
					mReply.readException();
					result = mReply.readString();
				} finally {
					// Recycling in finally returns both Parcels to the pool even when transact or
					// readException throws.
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final Map queryMap(String key, String value) throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				Map result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					mData.writeString(key);
					mData.writeString(value);
					remote.transact(QUERY_MAP_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					// Map values are rebuilt with the proxy class's loader, so any custom
					// Parcelable types in the map must be loadable from it.
					result = mReply.readHashMap(getClass().getClassLoader());
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final boolean isReady() throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				boolean result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					remote.transact(IS_READY_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					// The stub writes 1 for true and 0 for false; any nonzero int is read as true.
					result = (0 != mReply.readInt());
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final byte[] processBytes(byte[] data) throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				byte[] result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					mData.writeByteArray(data);
					remote.transact(PROCESS_BYTES_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					// createByteArray gives null when the stub wrote a null array, so callers must
					// allow for a null result.
					result = mReply.createByteArray();
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}
			
			@Override
			public final byte[] processBytesWith(byte[] data, String param) throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				byte[] result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					mData.writeByteArray(data);
					// The stub reads the array first and then the string, matching the order of
					// these two writes.
					mData.writeString(param);
					remote.transact(PROCESS_BYTES_WITH_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					result = mReply.createByteArray();
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see android.os.IInterface#asBinder()
			 */
			@Override
			public final IBinder asBinder() {
				// Returns the wrapped remote binder itself rather than a new object.
				return remote;
			}

			@Override
			public final boolean isEnabled() throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				boolean result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					remote.transact(IS_ENABLED_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					result = (0 != mReply.readInt());
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final boolean checkString(String text) throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				boolean result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					mData.writeString(text);
					remote.transact(CHECK_STRING_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					result = (0 != mReply.readInt());
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final byte[] convertBytes(byte[] data) throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				byte[] result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					mData.writeByteArray(data);
					remote.transact(CONVERT_BYTES_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					result = mReply.createByteArray();
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final String getVersion() throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				String result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					// The method takes no arguments, so only the interface token goes into the
					// request.
					remote.transact(GET_VERSION_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					result = mReply.readString();
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}

			@Override
			public final String getName() throws RemoteException {
				Parcel mData = Parcel.obtain();
				Parcel mReply = Parcel.obtain();
				String result;
				try {
					mData.writeInterfaceToken(DESCRIPTION);
					remote.transact(GET_NAME_TRANSACTION, mData, mReply, 0);
					mReply.readException();
					result = mReply.readString();
				} finally {
					mReply.recycle();
					mData.recycle();
				}
				return result;
			}
		}
		/**
		 * 同进程时返回本地实现，否则返回远程调用代理
		 */
		public static IServiceForBank  asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before use.
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder is a local Binder with an
            // interface attached under this descriptor; calls on that object then skip Parcel
            // marshalling.
            IInterface iin = (obj).queryLocalInterface(DESCRIPTION);
            if (((iin!=null)&&(iin instanceof IServiceForBank))) {
                return (IServiceForBank)iin;
            }
            // Otherwise every call goes through the proxy and costs a Binder transaction.
            return new IServiceForBankProxy(obj);
		}

		/**
		 * Every handled case builds the reply in the order the proxy reads it, with
		 * writeNoException first and then the result, and returns true to mark the code as
		 * handled.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			String param;
			switch (code) {
				// INTERFACE_TRANSACTION comes from IBinder and lets a peer ask which interface
				// this binder implements; the request carries no token, so none is checked here.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTION);
					return true;
				}
				case PROCESS_BYTES_TRANSACTION: {
					// enforceInterface throws SecurityException when the token is not DESCRIPTION,
					// before any argument is read.
					data.enforceInterface(DESCRIPTION);
					byte[] byte_arg = data.createByteArray();
					byte[] processBytes = processBytes(byte_arg);
					reply.writeNoException();
					reply.writeByteArray(processBytes);
					return true;
				}
				case PROCESS_BYTES_WITH_TRANSACTION: {
					data.enforceInterface(DESCRIPTION);
					byte[] byte_arg = data.createByteArray();
					param = data.readString();
					byte[] processBytesWith = processBytesWith(byte_arg, param);
					reply.writeNoException();
					reply.writeByteArray(processBytesWith);
					return true;
				}
				case CONVERT_BYTES_TRANSACTION: {
					data.enforceInterface(DESCRIPTION);
					byte[] byte_arg = data.createByteArray();
					byte[] convertBytes = convertBytes(byte_arg);
					reply.writeNoException();
					reply.writeByteArray(convertBytes);
					return true;
				}
				case GET_VERSION_TRANSACTION: {
					data.enforceInterface(DESCRIPTION);
					String result = getVersion();
					reply.writeNoException();
					reply.writeString(result);
					return true;
				}
				case GET_NAME_TRANSACTION: {
					data.enforceInterface(DESCRIPTION);
					String result = getName();
					reply.writeNoException();
					reply.writeString(result);
					return true;
				}
				case IS_ENABLED_TRANSACTION: {
					data.enforceInterface(DESCRIPTION);
					// The boolean goes back as 1 or 0 because the proxy decodes it with readInt.
					int result = isEnabled() ? 1 : 0;
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case TRANSFORM_STRING_TRANSACTION: {
					data.enforceInterface(DESCRIPTION);
					String string_arg = data.readString();
					String result = transformString(string_arg);
					reply.writeNoException();
					reply.writeString(result);
					return true;
				}
				case QUERY_MAP_TRANSACTION:{
					data.enforceInterface(DESCRIPTION);
					String key = data.readString();
					String value = data.readString();
					Map result = queryMap(key,value);
					reply.writeNoException();
					// writeMap pairs with the proxy's readHashMap, and a null result travels as
					// null.
					reply.writeMap(result);
					return true;
				}
				case IS_READY_TRANSACTION:{
					data.enforceInterface(DESCRIPTION);
					int result = isReady() ? 1 : 0;
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case CHECK_STRING_TRANSACTION:{
					data.enforceInterface(DESCRIPTION);
					// The string is read inline as the argument, so this case reads exactly one
					// string after the token.
					int result = checkString(data.readString()) ? 1 : 0;
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			}
			// Codes not listed above go to Binder's default handling, which returns false for
			// codes it does not recognise.
			return super.onTransact(code, data, reply, flags);
		}
    
	}
}
