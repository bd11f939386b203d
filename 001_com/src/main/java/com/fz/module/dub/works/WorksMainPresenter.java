/*
 * Drives the works main screen: subscribe starts two independent repository requests, one for
 * top-of-page data and one for page links, each run on the IO scheduler and delivered on the main
 * scheduler. The top data is retitled before it reaches the view, and the tab list is built only
 * after that request ends, whether it succeeds or fails. Every subscription is collected in one
 * CompositeDisposable. mDubDependence must be injected at construction because tab building asks
 * it whether the user is signed in.
 */
package com.fz.module.dub.works;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.works.data.BasicHtmlEntity;
import com.fz.module.dub.works.data.TabListEntity;
import com.fz.module.dub.works.data.WorkTopEntity;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method begins with a Robust patch check that returns early when a patch replaces the body.
 */
public class WorksMainPresenter implements WorksMainContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WorksMainContract.View view;
    private DubRepository repository;
    private BaseSchedulerProvider schedulerProvider;//线程调度
    private CompositeDisposable disposables;


    /**
     * Filled by the ARouter injector for this path; setupTabs dereferences it, so it must be set
     * before any top request completes.
     */
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;

    public WorksMainPresenter(WorksMainContract.View view, DubRepository repository, BaseSchedulerProvider schedulerProvider, String tag) {
        new ArrayList<>();
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = new CompositeDisposable();
        // Registers this presenter with the view before any data is requested.
        view.setPresenter(this);
        // Injection happens here so mDubDependence is ready before subscribe can lead to
        // setupTabs.
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5872, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Both requests start at once, and their results arrive in either order; neither depends
        // on the other.
        loadBasicHtml();
        loadData();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5873, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        loadWorkTop();
    }

    private void loadWorkTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5874, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        repository.getWorkTop().subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<WorkTopEntity>>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5879, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Kept so the request can be disposed together with the other subscriptions.
                disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<WorkTopEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5880, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }

                WorkTopEntity entity = response.data;
                List<WorkTopEntity.FirstListEntity> first_list = entity.first_list;
                // Titles are rewritten only when at least two ranking entries arrive; a list of
                // one keeps its server titles. The "popular" type gets the popularity-ranking
                // title and any other type the works-ranking title.
                if(first_list != null && first_list.size() >= 2){
                    for(WorkTopEntity.FirstListEntity listEntity : entity.first_list){
                        if("popular".equals(listEntity.type)){
                            listEntity.title = "人气排行榜";
                        }else{
                            listEntity.title = "作品排行榜";
                        }
                    }
                }
                List<WorkTopEntity.TopicEntity> topic = entity.topic;
                if(topic != null){
                    for(WorkTopEntity.TopicEntity topicEntity : topic){
                        // Wraps each topic in hash marks, so "abc" becomes "#abc#"; a null title
                        // yields "#null#".
                        topicEntity.title = "#" + topicEntity.title + "#";
                    }
                }

                view.showTopInfo(entity);
                // Tabs are shown after the top info, and the error path below also calls this, so
                // tabs appear even when the top request fails.
                setupTabs();
            }

            @Override
            public void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5881, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Default error handling runs first; tab building then continues as on success.
                super.onError(throwable);
                setupTabs();
            }
        });
    }

    private void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5875, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        List<TabListEntity> tabs = new ArrayList<>();
        TabListEntity tabListEntity;

        // A signed-in user gets four tabs with "home" first; otherwise three tabs starting at
        // best_show.
        if (mDubDependence.isSignedIn()) {
            tabListEntity = new TabListEntity();
            tabListEntity.setName("推荐");
            tabListEntity.setType("home");
            tabs.add(tabListEntity);
        }

        // 高手秀场
        tabListEntity = new TabListEntity();
        tabListEntity.setType("best_show");
        tabListEntity.setName("高手秀场");
        // 精选
        TabListEntity tabListEntity2 = new TabListEntity();
        tabListEntity2.setType("seleted_show");
        tabListEntity2.setName("小编精选");
        // 最新
        TabListEntity tabListEntity3 = new TabListEntity();
        tabListEntity3.setType("new_show");
        tabListEntity3.setName("最新作品");

        // The fixed order here is the order the view receives: best_show, seleted_show, new_show.
        tabs.add(tabListEntity);
        tabs.add(tabListEntity2);
        tabs.add(tabListEntity3);

        view.showTabs(tabs);
    }

    private void loadBasicHtml() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5876, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // No onError override, so failures get only ResponseObserver's default handling and the
        // view gets no status.
        repository.getBasicHtml().subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new ResponseObserver<Response<BasicHtmlEntity>>(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 5882, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }

                disposables.add(disposable);
            }

            @Override
            public void handleResponse(Response<BasicHtmlEntity> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5883, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }

                BasicHtmlEntity data = response.data;
                // The best-show URL goes to the view, while the report URL is stored in DubSp for
                // later reads rather than shown.
                view.showStatus(data.getBestShow());
                DubSp.getInstance().setHtmlUrlReportUrl(data.getReportUrl());
            }

        });
    }

    @Override
    public void unsubscribe() {

    }
}
