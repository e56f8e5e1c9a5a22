/*
 * Bottom dialog that lets the user pick how to navigate to a destination. The caller sets the
 * destination with setMapNavData, and optionally a result listener, before the user taps. initView
 * fills the list with the map apps MapNavigator reports as installed, plus an in-app navigation
 * entry that is always present. A tap reads the current location as the start, reports the choice
 * to the listener, launches that navigation and dismisses. It reuses the time-choice layout and
 * TimeAdapter, retitled for choosing a map.
 */
package app.shop.order

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomDialog
import app.location.MapNavigator
import app.network.TimeAdapter
import session.SessionHolder
import com.blankj.utilcode.util.ToastUtils
import com.cq.jsh.shop.R
import com.cq.jsh.shop.net.entities.TimeChooseBean
import com.cq.jsh.shop.net.nav.OrderNaviMapActivity

/**
 * 地图导航弹窗（允许用户选择导航方式）
 */
class MapNavDialog(context: Context) : BaseBottomDialog(context) {

    /**
     * Created in initView; null before then.
     */
    private var timeAdapter: TimeAdapter? = null
    private var mapNavListener: OnMapNavResultListener? = null

    /**
     * Start point, overwritten from the current location on every tap; 0.0 and empty until then.
     */
    private var startLat: Double = 0.0
    private var startLng: Double = 0.0
    private var startAddress: String = ""
    /**
     * Destination, written only by setMapNavData; if that is never called, navigation targets 0.0,
     * 0.0 with an empty name.
     */
    private var endLat: Double = 0.0
    private var endLng: Double = 0.0
    private var endAddress: String = ""

    override fun isCancelable(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.order_dialog_choose_time
    }

    override fun getMaxHeight(): Int {
        // A third of the screen height, so 2400 px gives 800 px.
        return context.resources.displayMetrics.heightPixels * 1 / 3
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun bindCancelListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun initView(context: Context) {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            timeAdapter = TimeAdapter()
            adapter = timeAdapter
        }
        findViewById<TextView>(R.id.tvTitle).text = "选择地图"
        timeAdapter?.apply {
            val list = mutableListOf<TimeChooseBean>()
            // Each entry's id is the type code the click handler switches on; the list order
            // follows installed apps, so positions differ from ids.
            if (MapNavigator.isTencentMapInstalled()) {
                list.add(TimeChooseBean("腾讯地图(推荐)", 0))
            }
            list.add(TimeChooseBean("内部地图导航", 3))
            if (MapNavigator.isAmapInstalled()) {
                list.add(TimeChooseBean("高德地图(推荐)", 2))
            }
            setList(list)
            setOnItemClickListener { _, _, position ->
                SessionHolder.getCurrentLocation()?.apply {
                    startLat = this.latitude
                    startLng = this.longitude
                    startAddress = this.address
                } ?: run {
                    ToastUtils.showShort("请获取地理位置权限")
                    return@setOnItemClickListener
                }
                // The id comes from the entry at the tapped position, because positions shift with
                // installed apps; with only the in-app entry, position 0 has id 3.
                val typeId = (timeAdapter?.data!![position] as TimeChooseBean).id
                when (typeId) {
                    0 -> {
                        // The listener is told of the choice before the external app is opened.
                        mapNavListener?.onMapNavResult(0, endLat, endLng, endAddress)
                        //腾讯地图
                        MapNavigator.openTencentMap(
                            context,
                            startLat, startLng, startAddress,
                            endLat,endLng,endAddress
                        )
                    }
                    1 -> {
                        mapNavListener?.onMapNavResult(1,endLat,endLng,endAddress)
                    }
                    2 -> {
                        mapNavListener?.onMapNavResult(2, endLat, endLng, endAddress)
                        //高德地图
                        MapNavigator.openAmap(context, startLat, startLng, startAddress, endLat, endLng, endAddress)
                    }
                    3->{
                        mapNavListener?.onMapNavResult(3, endLat, endLng, endAddress)
                        // The in-app screen receives only the start and end coordinates, under the
                        // extra keys stLat, stLng, etLat and etLng; no addresses are passed.
                        val intent = Intent(this@MapNavDialog.context, OrderNaviMapActivity::class.java)
                        intent.putExtra("stLat",startLat)
                        intent.putExtra("stLng",startLng)
                        intent.putExtra("etLat",endLat)
                        intent.putExtra("etLng",endLng)
                        this@MapNavDialog.context.startActivity(intent)
                    }
                }
                // Runs after every branch, including an id with no matching case.
                dismiss()
            }
        }
    }

    /**
     * Values are read when an entry is tapped, so this must run before the tap to take effect.
     */
    fun setMapNavData(dlat: Double, dlon: Double, dname: String) {
        Log.e("shit","setMapNavData: $dname")
        endLat = dlat
        endLng = dlon
        endAddress=dname

    }

    fun setOnMapNavResultListener(listener: OnMapNavResultListener?) {
        this.mapNavListener = listener
    }

    /**
     * type is the chosen entry's id, as listed in initView, and the rest is the stored
     * destination.
     */
    interface OnMapNavResultListener {
        fun onMapNavResult(type: Int, dlat: Double, dlon: Double, dname: String)
    }


}
