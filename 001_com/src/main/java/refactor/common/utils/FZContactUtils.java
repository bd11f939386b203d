/*
 * Queries the phone-number table of the contacts provider, where each row is one number, so a
 * contact with several numbers appears several times. Both methods close their cursor in finally
 * and treat a missing contacts permission as no data.
 */
package refactor.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contact.model.bean.FZContactInfo;

/**
 * Reads the phone numbers of the system address book.
 */
public class FZContactUtils {

    public static int getContactsCount(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone._ID}, null, null, null);
            // This counts phone-number rows, not people; a null cursor counts as 0.
            return cursor == null ? 0 : cursor.getCount();
        } catch (SecurityException e) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * One entry per phone number, with the contact's display name as realname.
     */
    public static List<FZContactInfo> getContacts(Context context) {
        List<FZContactInfo> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            // A provider that returns no cursor leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                FZContactInfo info = new FZContactInfo();
                // Column indexes 0 and 1 follow the projection order above.
                info.realname = cursor.getString(0);
                // Spaces and dashes are stripped, so "138 0013-8000" is stored as "13800138000"; a
                // null number stays null.
                info.mobile = cursor.getString(1) == null ? null : cursor.getString(1).replace(" ", "").replace("-", "");
                info.type = FZContactInfo.TYPE_NORMAL_CONTACT;
                contacts.add(info);
            }
        } catch (SecurityException e) {
            // without the contacts permission the list stays empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
