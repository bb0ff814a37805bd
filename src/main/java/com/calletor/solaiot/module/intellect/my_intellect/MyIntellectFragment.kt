/*
 * Shows the current family's scenes in a pull-to-refresh list and passes user actions on them to
 * the presenter. loadList asks the presenter for the family's scenes, and the getList callbacks
 * either replace the adapter data or show an empty or error view, while getListFinish stops the
 * refresh indicator. A tap opens the edit screen, and the execute icon sends a scene command. A
 * long press offers delete, sort or pin to top. EventBus events trigger a reload, apply a new
 * order or handle family deletion. Registration happens in initView and ends in onDestroyView,
 * where pending timers are also cancelled.
 */
package com.calletor.solaiot.module.intellect.my_intellect

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.my_intellect.MyIntellectListAdapter
import com.calletor.solaiot.base.BaseMvpFragment
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.scene.SceneBean
import com.calletor.solaiot.databinding.FragmentMyIntellectBinding
import com.calletor.solaiot.dialog.base.CommonDeleteDialog
import com.calletor.solaiot.dialog.scene.SceneOperateDialog
import com.calletor.solaiot.event.family.FamilyDeleteEvent
import com.calletor.solaiot.event.my_intellect.MyIntellectRefreshEvent
import com.calletor.solaiot.event.my_intellect.SortMyIntellectEvent
import com.calletor.solaiot.module.intellect.my_intellect.modify.ModifyIntellectActivity
import com.calletor.solaiot.module.intellect.my_intellect.sort.IntellectSortActivity
import com.calletor.solaiot.widget.MultipleStatusView
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyIntellectFragment : BaseMvpFragment<MyIntellectContract.View,MyIntellectContract.Presenter>(),MyIntellectContract.View{

    /**
     * Assigned in setLayoutView, and every view access in this class goes through it.
     */
    private lateinit var binding: FragmentMyIntellectBinding

    /**账户家庭信息*/
    private var accountFamily: AccountFamilyBean? = null

    /**
     * Created in initView. Its items are cast to SceneBean by position in every listener.
     */
    private lateinit var adapter: MyIntellectListAdapter

    /**订阅管理*/
    private lateinit var compositeDisposable: CompositeDisposable

    override fun setLayoutView(): View {
        binding= FragmentMyIntellectBinding.inflate(layoutInflater)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myIntellectRefreshEvent(myIntellectRefreshEvent: MyIntellectRefreshEvent){
        // Re-reads the family from the application before reloading, so the request uses whatever
        // family is current now. With no family it returns silently, with no request and no toast.
        accountFamily=MyApplication.getInstance().accountFamilyBean
        accountFamily?:return
        loadList(myIntellectRefreshEvent.isScrollToPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sortMyIntellectEvent(sortMyIntellectEvent: SortMyIntellectEvent){
        // Applies the order carried by the event directly, without asking the presenter.
        adapter.setNewInstance(sortMyIntellectEvent.sceneBeanList)
    }

    override fun topSceneSuccess() {
        // Pinning changes the order, so the whole list is reloaded; false means no scroll to the
        // end.
        loadList(false)
    }

    override fun deleteSceneSuccess(sightId:Int){
        // A linear scan keeps the index of the last SceneBean whose sightId matches and skips
        // items of other types. If nothing matches, for example because a refresh already dropped
        // the row, the method returns without changing anything.
        var targetIndex=-1
        adapter.data.forEachIndexed { index, any ->
            if(any is SceneBean){
                if (any.sightId==sightId){
                    targetIndex=index
                }
            }
        }
        if(targetIndex==-1){
            return
        }
        adapter.removeAt(targetIndex)
    }

    /**
     * 移除家庭事件：延时后若当前家庭被删除则切换家庭并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyDeleteEvent(familyDeleteEvent: FamilyDeleteEvent){
        // Waits 1500 ms and then runs the check on the main thread. Only when the deleted family
        // is the one this fragment holds does it take the new family from the application and call
        // autoRefresh, which reaches loadList(false) through the refresh listener.
        val observable = Observable.timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe {
            if (accountFamily==null){
                return@subscribe
            }
            if(accountFamily!!.appFamilyId==familyDeleteEvent.appFamilyId){
                accountFamily=MyApplication.getInstance().accountFamilyBean
                binding.refresh.autoRefresh()
            }
        }
        // Tracked so that onDestroyView can cancel a pending timer before its callback touches
        // binding.
        compositeDisposable.add(disposable)
    }

    override fun initData() {

        //读取账户家庭信息
        accountFamily= MyApplication.getInstance().accountFamilyBean
    }

    override fun initListener(){

        //刷新
        bindRefreshListener()
        //跳转修改场景
        bindItemClickListener()
        //弹出场景操作对话框
        bindItemLongClickListener()
        //执行场景
        bindItemChildClickListener()
    }

    override fun initStatusView() {
        multipleStatusView=MultipleStatusView.attach(binding.refresh)
    }

    override fun initView() {

        // Paired with unregister in onDestroyView, so events are only received while the view
        // exists.
        EventBus.getDefault().register(this)

        // Must exist before familyDeleteEvent can add a timer to it.
        compositeDisposable=CompositeDisposable()
        //场景列表
        adapter= MyIntellectListAdapter()
        binding.recyclerViewSceneList.layoutManager=LinearLayoutManager(context)
        binding.recyclerViewSceneList.adapter=adapter
    }

    override fun loadData() {
        showLoadingView()
        loadList(false)
    }

    /***************************更新********************************/

    override fun getListError(errorInfo:String) {
        // The callback can arrive after the fragment has detached, and requireActivity would throw
        // then.
        if(activity == null) return
        val errorView=LayoutInflater.from(requireActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewSceneList,false)
        //设置错误提示
        errorView.findViewById<TextView>(R.id.tv_error_tip).text=errorInfo
        // Retry shows the loading view and reloads without scrolling.
        errorView.findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            showLoadingView()
            loadList(false)
        }
        //设置空视图
        adapter.setNewInstance(null)
        // The data was cleared just before, so the error layout is what the list shows.
        adapter.setEmptyView(errorView)
    }

    override fun getListEmpty() {
        if(activity == null) return
        val emptyView=LayoutInflater.from(requireActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewSceneList,false)
        //设置空视图
        adapter.setNewInstance(null)
        adapter.setEmptyView(emptyView)
    }

    override fun getListSuccess(sceneBeanList: MutableList<SceneBean>,lastToEnd:Boolean) {
        if(activity==null) return
        // The empty view is set before the data, so an empty result list shows the empty layout.
        val emptyView=LayoutInflater.from(requireActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewSceneList,false)
        adapter.setEmptyView(emptyView)
        adapter.setNewInstance(sceneBeanList)
        if (lastToEnd){
            // Scrolls to the last index, for example index 4 when there are 5 scenes.
            binding.recyclerViewSceneList.scrollToPosition(adapter.data.size-1)
        }
    }

    override fun getListFinish() {
        binding.refresh.finishRefresh()
    }

    override fun createView(): MyIntellectContract.View {
        return this
    }

    override fun createPresenter(): MyIntellectContract.Presenter {
        return MyIntellectPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // clear cancels pending timers but leaves the container usable.
        compositeDisposable.clear()
    }

    /***************************处理********************************/

    private fun bindRefreshListener() {
        binding.refresh.setOnRefreshListener {
            loadList(false)
        }
    }

    private fun loadList(lastToEnd:Boolean){
        //检测当前是否有家庭
        if(accountFamily!=null){
            // The lastToEnd flag is passed through to getListSuccess.
            presenter.getList(accountFamily!!.appFamilyId,lastToEnd)
        }else{
            //没有家庭，结束刷新
            accountFamily=MyApplication.getInstance().accountFamilyBean
            binding.refresh.finishRefresh()
            showToastShort(getString(R.string.lack_family_info))
            showContentView()
        }
    }

    private fun bindItemClickListener() {
        adapter.setOnItemClickListener { _, _, position ->
            ModifyIntellectActivity.openActivity(context,adapter.data[position] as SceneBean)
        }
    }

    private fun bindItemChildClickListener() {

        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.image_execute_scene->{
                    // Sends -1 as the family id when no family is held.
                    presenter.sceneCmd(accountFamily?.appFamilyId?:-1,(adapter.data[position] as SceneBean).sightId)
                }
            }
        }
    }

    private fun bindItemLongClickListener() {
        adapter.setOnItemLongClickListener { _, _, position ->
            val dialog=SceneOperateDialog(context)
            // Each action captures the long-pressed position and reads the item at that position
            // only when the action runs.
            dialog.setSceneDeleteListener { showDeleteDialog(position) }
            dialog.setSceneSortListener { openSortActivity(position) }
            dialog.setSceneTopListener { topSceneAt(position) }
            XPopup.Builder(context).asCustom(dialog).show()
            // Returning true marks the long press as handled.
            true
        }
    }

    private fun showDeleteDialog(position: Int) {
        val deleteSceneDialog= CommonDeleteDialog(context)
        deleteSceneDialog.setTitle(getString(R.string.reminder))
        // The message is the confirm text, then the scene name, then the question suffix.
        deleteSceneDialog.setContent("${getString(R.string.confirm_to_delete)}${(adapter.data[position] as SceneBean).sightName}${getString(R.string.is_that_okay)}")
        deleteSceneDialog.setConfirmListener {
            // The item is re-read when the user confirms. deleteSceneSuccess later removes the row
            // by sightId, not by this position.
            presenter.deleteScene(accountFamily?.appFamilyId?:-1,(adapter.data[position] as SceneBean).sightId)
        }
        XPopup.Builder(context).asCustom(deleteSceneDialog).show()
    }

    private fun openSortActivity(position: Int){
        if (this.accountFamily!=null){
            // Passes the whole current list, cast to ArrayList, together with the held family.
            IntellectSortActivity.openActivity(context,this.accountFamily!!,adapter.data as ArrayList<SceneBean>)
        }
    }

    private fun topSceneAt(position: Int){
        // On success, topSceneSuccess reloads the list.
        presenter.topScene(accountFamily?.appFamilyId?:-1,(adapter.data[position] as SceneBean).sightId)
    }
}
