package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseListAdapter
import app.adapter.BannerItem
import app.adapter.ImageBannerAdapter
import app.adapter.ItemClickHolder
import app.api.DialogApi
import app.config.MessageType
import app.config.SessionManager
import app.util.DpInsets
import app.util.UriRouter
import app.util.ViewLayoutHelper
import com.bumptech.glide.Glide
import com.meldezo.chacha.R
import com.meldezo.chacha.server.entity.dialog.DialogList
import com.meldezo.chacha.server.entity.dialog.DialogListBean
import com.meldezo.chacha.server.entity.im.NIMCustomMessage
import com.meldezo.chacha.server.entity.user.UserInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_message.*
import kotlinx.android.synthetic.main.item_dialog_list.view.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Dialog list screen. Pages are fetched by cursor, and the banner is filled from the first
 * response that carries ad items.
 */
class MessageFragment : BaseFragment() {

    private val pageSize = 40;
    private var page = 0;

    private var adapter: BaseListAdapter<DialogListBean>? = null;

    private lateinit var rootView: View;

    companion object{
        /**
         * Shared by every instance and filled only while empty, so the banner items are taken from
         * a single response and kept when the fragment is recreated.
         */
        val banners: MutableList<BannerItem> = mutableListOf()

        /**
         * Shared flag, set when a message arrives while this list can't be updated in place. It is
         * cleared by the next resume or by the first load.
         */
        private var pendingRefresh = false
    }

    private fun initAdapter(){

        adapter = object : BaseListAdapter<DialogListBean>( R.layout.item_dialog_list){
            override fun bindItem(holder: ItemClickHolder?, model: DialogListBean, position: Int) {
                // let runs even when holder is null, so this check is what skips binding for that
                // row.
                holder?.itemView.let {
                    if (it == null){
                        return;
                    }

                    //头像
                    ViewLayoutHelper.applySameSizeDp(it.avatar, height = 45f, insets = DpInsets(20f, 20f,
                        bottom = 20f
                    ));
                    Glide.with(this@MessageFragment).load(model.actor_avatar).into(it.avatar);

                    //性别
                    ViewLayoutHelper.applySizeDp(it.gender, 45f, 15f, DpInsets(9f, 3f));
                    it.gender.applyGenderStyle(model.actor_gender);
                    it.gender.setAge(model.actor_age, 9f);

                    //昵称
                    it.actor_name.setText(model.actor_nickname);
                    ViewLayoutHelper.applySizeDp(it.actor_name, insets = DpInsets(5f));


                    //箭头
                    ViewLayoutHelper.applySameSizeDp(it.arrow, height = 8f, insets = DpInsets(5f));
                    // INVISIBLE keeps the arrow's space, so the time text keeps the same position
                    // on every row.
                    it.arrow.setVisibility( View.INVISIBLE );


                    //时间
                    it.updated.setText(model.updated);
                    ViewLayoutHelper.applySizeDp(it.updated, insets = DpInsets(right = 19f));


                    //内容
                    ViewLayoutHelper.applySizeDp(it.container, insets = DpInsets(bottom = 4.5f));
                    it.dialog_content.setText(model.content);

                    //小红点
                    if (model.new > 0){
                        ViewLayoutHelper.applySameSizeDp(it.red, height = 5f, insets = DpInsets(right = 5f));
                        it.red.setVisibility( View.VISIBLE );
                    }else{
                        it.red.setVisibility( View.GONE );
                    }
                }
            }
        };

        // Opens the chat, then clears the unread count so the redraw hides the red dot.
        adapter!!.withItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = adapter!!.getItem(position) as DialogListBean;
                val userInfo = UserInfo(item.actor);
                SessionManager.instance.startChat(requireActivity(), userInfo, item.dialog);
                (adapter!!.getItem(position) as DialogListBean).new = 0;
                adapter!!.notifyDataSetChanged();
            }
        })

        recycler_view.layoutManager = GridLayoutManager(context, 1);
        recycler_view.itemAnimator = DefaultItemAnimator();
        recycler_view.adapter = this.adapter

    }



    private fun initRefresh(){
        refreshLayout.run {
            //下拉刷新
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    reload(true)
                }
            })
            //上拉加载更多
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    loadDialogs { dl->
                        adapter?.addItems(dl.list.toMutableList());
                        // A ncur of zero or less ends load-more in the no-more-data state.
                        if(dl.ncur > 0){
                            it.finishLoadMore();
                        }else{
                            it.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            })
        }
    }

    /**
     * Requests page `page` with pageSize rows. On failure it still calls back with an empty list,
     * so the refresh and load-more indicators always finish and page stays as it was.
     */
    private fun loadDialogs(callback: (dl: DialogList)->Unit){
        val dialogs_api = DialogApi(activity);
        dialogs_api.loadDialogs(
            SessionManager.instance.currentUser.id,
            page,
            pageSize,
            success = {
                if (banners.isEmpty() && !it.ad_list.isEmpty()){
                    for(comment in it.ad_list){
                        banners.add(BannerItem(
                            comment.image,
                            comment.title,
                            comment.type,
                            comment.url
                        ));
                    };
                }

                if (!banners.isEmpty()){
                    setupBanner();
                }else{
                    banner.setVisibility( View.GONE );
                }

                callback(it);
                page = it.ncur;
            },
            onError = {
                if(this.context != null){
                    Toast.makeText(this.context, ""+it.message, Toast.LENGTH_LONG).show()
                }

                callback(DialogList());
            }

        );
    }

    /**
     * Resets the cursor so the first page replaces the whole list. Only pull-to-refresh passes
     * true, so only it closes the refresh header.
     */
    private fun reload(isRefreshLayout: Boolean = false){
        page = 0;
        loadDialogs { dl->
            if (adapter != null){
                adapter!!.replaceItems(dl.list.toMutableList())
            };

            if (isRefreshLayout){
                refreshLayout.finishRefresh() //关闭刷新
            }

        }
    }

    private fun applyStatusBar(){
        ViewLayoutHelper.scaleViewTree(rootView);
    }

    private fun setupBanner(){
        @Suppress("UNCHECKED_CAST") val banner = banner as Banner<BannerItem, ImageBannerAdapter>
        // The banner is set up once per view. Later loads find the adapter present and change
        // nothing.
        if(banner.adapter == null){
            banner.visibility = View.VISIBLE;
            banner.setIndicator(CircleIndicator(context));
            banner.setAdapter(ImageBannerAdapter(requireContext(), banners));
            banner.setBannerRound(SessionManager.instance.dpToPx(13).toFloat());  //设置圆角
            banner.setBannerRound2(SessionManager.instance.dpToPx(13).toFloat()); //设置圆角
            banner.setIndicatorRadius(20); //设置小原点大小
            banner.start();
            banner.setOnBannerListener(object : OnBannerListener<BannerItem> {
                override fun OnBannerClick(data: BannerItem, position: Int) {
                    val item = data as BannerItem;
                    UriRouter.openUrlInFragment(this@MessageFragment, item.videoUrl, item.title);
                }
            });
        }
    }

    fun initData() {
    }

    /**
     * initAdapter must run before the first load, because the load callback fills the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDisposeOnPause();
        applyStatusBar();
        initData()
        initAdapter();
        initRefresh();

        //首次加载
        page = 0;
        loadDialogs { dl->
            Log.e("xx", "xxxxxx=====load data");
            // The first load already brings fresh data, so any earlier deferred refresh is
            // dropped.
            pendingRefresh = false
            loading_text.setVisibility( View.GONE );

            if (adapter != null){
                adapter!!.replaceItems(dl.list.toMutableList())
            }

            //关闭刷新
            refreshLayout.finishRefresh(500); //延期关闭
        }
    }

    override fun onPause() {
        super.onPause()
        setForeground(false);
    }

    override fun onStop() {
        super.onStop()
        setForeground(false);
    }

    override fun onResume() {
        super.onResume()
        setForeground(true);
        // Runs the reload that was deferred while paused or not yet set up.
        if(pendingRefresh){
            pendingRefresh = false;
            reload();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public fun updateDialogForMessage(nimMessage: NIMCustomMessage){
        //刷新消息
        if(adapter == null || isForeground() == false){
            pendingRefresh = true;
            return;
        }

        // The local copy is non-null for the rest of the method.
        val adapter = checkNotNull(adapter);
        val count = adapter.count;
        var has_dialog = 0;

        for (i in 0 until count step 1){
            if( adapter.getItem(i).dialog == nimMessage.extra.d){

                var dialog = adapter.getItem(i);

                dialog.content = nimMessage.msg;

                if(nimMessage.extra.t == MessageType.giftType){
                    dialog.content = "[收到礼物]";
                }

                dialog.new = 1;
                dialog.updated = SimpleDateFormat("MM-dd HH:mm").format( Date() );

                // Rows past index 1 move to index 1. Rows at 0 or 1 stay in place.
                if(i > 1){
                    adapter.removeItem(i);
                    adapter.addItem(dialog,1);
                }else{
                    adapter.notifyItemChanged(0);
                }
                has_dialog = 1;
            }
        }

        if(has_dialog == 0){
            reload();
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        return rootView;
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }
}
