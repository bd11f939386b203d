package refactor.business.contact.model;

import android.content.Context;
import android.os.AsyncTask;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.log.AppLog;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.contact.model.bean.FZContactInfo;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZContactUtils;
import refactor.service.db.bean.FZLocalContact;
import refactor.service.db.dao.FZLocalContactDao;

public class FZContactsControl {

    private static FZContactsControl instance;
    private ConstactAsyncTask syncTask;
    private int contactCount;

    private List<FZContactInfo> contacts = new ArrayList<>();
    private boolean loaded;
    private int syncType;
    private IReadContactsCallBack callBack;


    /**
     * Copies the list by serialization and logs the elapsed time in seconds.
     */
    private List<FZContactInfo> copyContacts() {
        long t1 = System.currentTimeMillis();
        List<FZContactInfo> copy = (List<FZContactInfo>) FZAppUtils.deepCopyBySerialization(contacts);
        long t2 = System.currentTimeMillis() - t1;
        AppLog.debug("tag_contact", "深度拷贝联系人花费时间：" + (t2 / 1000.0));
        return copy;
    }

    public static synchronized FZContactsControl getInstance() {
        if (instance == null) {
            instance = new FZContactsControl();
        }
        return instance;
    }

    private void saveContactsToDb() {
        // The table is cleared before saving, so it holds exactly the current list and no rows
        // from older syncs.
        FZLocalContactDao.getInstance().clearAll();
        for (FZContactInfo contactInfo : contacts) {
            FZLocalContact localContact = new FZLocalContact(contactInfo.realname, contactInfo.mobile);
            FZLocalContactDao.getInstance().saveOrUpdate(localContact);
        }
    }

    public interface IReadContactsCallBack {

        /**
         * 联系人读取完回调
         *
         * @param syncType 同步类型（0 无法同步，1 读取系统通讯录，2 读取本地通讯录）
         * @param contacts 联系人列表
         */
        void onContactsLoaded(int syncType, List<FZContactInfo> contacts);
    }

    public int getContactCount() {
        return contactCount;
    }

    public void setCallBack(IReadContactsCallBack callBack) {
        this.callBack = callBack;
    }

    public void readContacts(final Context context) {
        FZPermissionItem permissionItem = new FZPermissionItem("android.permission.READ_CONTACTS");
        FZPermissionUtils.getInstance().requestPermission(context, permissionItem, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                // Only one sync runs at a time; a grant while a task is running just waits for
                // that task's result.
                if (TaskUtils.isNotRunning(syncTask)) {// 如果不处于执行状态
                    // Reset so notifyCallBack waits for this run instead of returning stale
                    // contacts.
                    loaded = false;
                    syncTask = new ConstactAsyncTask(context);
                    syncTask.execute();
                }
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * 加载完成，回调结果
     */
    public void notifyCallBack() {
        // Before the first sync finishes nothing is delivered here; the task's own callback covers
        // that case.
        if (loaded) {
            if (callBack != null) {
                AppLog.debug("tag_contact", "数据已经获取到，直接返回");
                callBack.onContactsLoaded(syncType, copyContacts());
            }
        } else {
            AppLog.debug("tag_contact", "等待异步任务回调");
        }
    }

    public class ConstactAsyncTask extends AsyncTask<Integer, Integer, Integer> {

        private Context context;

        public ConstactAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public Integer syncContacts(Integer... params) {
            long t1 = System.currentTimeMillis();

            int preContactsCount = FZPreferenceHelper.getInstance().getContactsCount("" + FZLoginManager.getInstance().getUser().uid); // 上次同步的联系人数量
            // Cleared first so an incremental load appends to an empty list instead of duplicating
            // the previous run.
            contacts.clear();
            AppLog.debug("tag_contact", "上次通讯录数量：" + preContactsCount);
            contactCount = FZContactUtils.getContactsCount(context);// 目前通讯录数量
            AppLog.debug("tag_contact", "目前通讯录数量：" + contactCount);
            // An empty address book gives sync type 0 and leaves the list empty after the clear
            // above.
            if (contactCount == 0) {
                syncType = 0; // 无法同步
            } else if (preContactsCount == 0 || contactCount - preContactsCount > 5) {
                // 首次同步或新增联系人超过 5 个时读取系统通讯录
                contacts = FZContactUtils.getContacts(context); // 全量
                // Full sync replaces the list with a fresh read, then wipes and rewrites the local
                // table so the next incremental sync reads this snapshot.
                saveContactsToDb();
                long t2 = System.currentTimeMillis() - t1;
                AppLog.debug("tag_contact", "获取系统通讯录花费时间：" + (t2 / 1000.0));
                syncType = 1; // 全量更新
            } else {
                List<FZLocalContact> localContacts = FZLocalContactDao.getInstance().findAll();// 本地通讯录
                loadLocalContacts(localContacts);// 通讯录赋值
                long t2 = System.currentTimeMillis() - t1;
                AppLog.debug("tag_contact", "获取本地通讯录花费时间：" + (t2 / 1000.0));
                syncType = 2;// 增量更新
            }

            return syncType;
        }

        @Override
        public Integer doInBackground(Integer... params) {
            return syncContacts(params);
        }

        @Override
        public void onPostExecute(Integer integer) {
            handleSyncResult(integer);
        }

        public void handleSyncResult(Integer integer) {
            super.onPostExecute(integer);
            // Set before the callback so a later notifyCallBack answers at once from memory.
            loaded = true;
            if (callBack != null) {
                AppLog.debug("tag_contact", "异步任务回调结果");
                // Listeners get a deep copy, so their edits cannot reach the shared list that a
                // later sync clears or replaces.
                callBack.onContactsLoaded(integer, copyContacts());
            }
        }
    }


    private void loadLocalContacts(List<FZLocalContact> localContacts) {
        for (FZLocalContact contact : localContacts) {
            FZContactInfo contactInfo = new FZContactInfo();
            contactInfo.realname = contact.name;
            contactInfo.mobile = contact.mobile;
            // Contacts rebuilt from the local table always get type 0.
            contactInfo.type = 0;
            contacts.add(contactInfo);
        }
    }

}
