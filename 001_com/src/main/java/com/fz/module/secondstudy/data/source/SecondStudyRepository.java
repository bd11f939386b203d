/*
 * Singleton facade that forwards each data call unchanged to the SecondStudyDataSource it was
 * created with, so callers depend on the interface rather than on a concrete source. Each method
 * first asks PatchProxy whether the call is redirected; if so it returns the result of
 * accessDispatch and the delegate is never reached. The instance and its delegate are fixed by the
 * first getInstance call.
 */
package com.fz.module.secondstudy.data.source;

import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.home.SecondStudyCourse;
import com.fz.module.secondstudy.home.Srt;
import com.fz.module.secondstudy.show.DubPublishResult;
import com.fz.module.secondstudy.show.SecondStudyShow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;

import java.util.List;

public class SecondStudyRepository implements SecondStudyDataSource {
    /**
     * Static hook shared by every PatchProxy check in this class, including the instance methods,
     * which read it through this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SecondStudyRepository instance;

    /**
     * Lazily creates the single instance; later calls return it unchanged and ignore their
     * dataSource argument, so the first caller decides which source backs the repository.
     */
    public static SecondStudyRepository getInstance(SecondStudyDataSource dataSource) {
        Object[] objArr = new Object[1];
        objArr[0] = dataSource;
        Class[] argTypes = new Class[]{SecondStudyDataSource.class};
        // With no instance available, null is passed as the receiver; if PatchProxy takes over,
        // its object is returned and the cached instance is neither created nor read.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, 13840, argTypes, SecondStudyRepository.class)) {
            return (SecondStudyRepository) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, 13840, argTypes, SecondStudyRepository.class);
        }
        if (instance == null) {
            instance = new SecondStudyRepository(dataSource);
        }
        return instance;
    }

    /**
     * Delegate for every interface method, final and set once by the private constructor.
     */
    private final SecondStudyDataSource dataSource;

    private SecondStudyRepository(SecondStudyDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<Response<SecondStudyShow>> getShowDetail(String showId) {
        // Pattern repeated in every method: box the arguments, describe their types, and let
        // PatchProxy replace the call; otherwise the body below runs.
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class};
        if (PatchProxy.isSupport(new Object[]{showId}, this, changeQuickRedirect, false, 13845, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{showId}, this, this.changeQuickRedirect, false, 13845, new Class[]{String.class}, Single.class);
        }
        // Plain pass-through, so errors and scheduling come from the delegate's Single.
        return dataSource.getShowDetail(showId);
    }

    @Override
    public Single<Response<SecondStudyCourse>> getCourseDetail(String courseId) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class};
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 13841, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{courseId}, this, this.changeQuickRedirect, false, 13841, new Class[]{String.class}, Single.class);
        }
        return dataSource.getCourseDetail(courseId);
    }

    /**
     * page, size and keyword fill the interface's start, rows and categoryId slots in order and
     * are forwarded unchanged.
     */
    @Override
    public Single<Response<List<SecondStudyCourse>>> getCourseList(int page, int size, String keyword) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
        // Primitive ints are boxed into Integer to fit the Object array, while argTypes keeps
        // Integer.TYPE so the signature still reads as int.
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Integer(size), keyword}, this, changeQuickRedirect, false, 13846, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{new Integer(page), new Integer(size), keyword}, this, this.changeQuickRedirect, false, 13846, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        }
        return dataSource.getCourseList(page, size, keyword);
    }

    /**
     * The subtitle path goes to the delegate as is; the remote source, for example, parses it from
     * a local file.
     */
    @Override
    public Single<List<Srt>> loadSrt(String srtFile) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class};
        if (PatchProxy.isSupport(new Object[]{srtFile}, this, changeQuickRedirect, false, 13843, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{srtFile}, this, this.changeQuickRedirect, false, 13843, new Class[]{String.class}, Single.class);
        }
        return dataSource.loadSrt(srtFile);
    }

    @Override
    public Single<Response> shareShow(int type, String showId) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{Integer.TYPE, String.class};
        if (PatchProxy.isSupport(new Object[]{new Integer(type), showId}, this, changeQuickRedirect, false, 13847, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{new Integer(type), showId}, this, this.changeQuickRedirect, false, 13847, new Class[]{Integer.TYPE, String.class}, Single.class);
        }
        return dataSource.shareShow(type, showId);
    }

    /**
     * All six values, coordinates and score included, are forwarded in the same order; the remote
     * source turns them into body fields.
     */
    @Override
    public Single<Response<DubPublishResult>> publishDub(String id, String rid, double lon, double lat, String audio, int score) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class, String.class, Double.TYPE, Double.TYPE, String.class, Integer.TYPE};
        // Doubles are boxed as Double and the score as Integer, matching Double.TYPE and
        // Integer.TYPE in argTypes.
        if (PatchProxy.isSupport(new Object[]{id, rid, new Double(lon), new Double(lat), audio, new Integer(score)}, this, changeQuickRedirect, false, 13844, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{id, rid, new Double(lon), new Double(lat), audio, new Integer(score)}, this, this.changeQuickRedirect, false, 13844, new Class[]{String.class, String.class, Double.TYPE, Double.TYPE, String.class, Integer.TYPE}, Single.class);
        }
        return dataSource.publishDub(id, rid, lon, lat, audio, score);
    }
}
