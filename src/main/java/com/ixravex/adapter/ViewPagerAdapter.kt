/*
 * Shows one pager page per day, taken from the live list or from the draft list depending on
 * isOffline. instantiateItem inflates each page and sets its left and right arrows, its switch
 * button and its date title. These follow the session's checker flag, isParentBranch and each
 * day's isClose and isCheckerCloseDay flags. Clicks go to OnChangedSwitchState, and each page is
 * cached by position in views. refresh and notifyDataSetChanged restyle only the switch and title
 * of cached pages, so callers change isOffline or isParentBranch through their setters and then
 * call refresh.
 */
package com.ixravex.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnChangedSwitchState
import com.ixravex.model.DayOfMonth
import com.ixravex.utils.Utils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Live days and drafts come in as two separate lists, and isOffline picks which one sizes the
 * pager and titles non-checker pages.
 */
class ViewPagerAdapter(
    context: Context,
    var arrDayOfMonth: ArrayList<DayOfMonth>,
    var arrDayOfMonthDraft: ArrayList<DayOfMonth>,
    var onChangedSwitchState: OnChangedSwitchState,
    isParentBranch: Int,
    isOffline: Boolean
) : PagerAdapter() {

    val sdf1 =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val sdf2 =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Maps page position to its live inflated view. instantiateItem adds entries and destroyItem
     * removes them, so notifyDataSetChanged restyles only pages the pager still holds.
     */
    var views: SparseArray<View>
    var cxt: Context
    var isCloseChecked: Boolean = false

    var isParentBranch = 0
    var isOffline = false

    /**
     * The constructor's isParentBranch and isOffline are plain parameters with the same names as
     * the properties, so "this." is needed to store them.
     */
    init {
        views = SparseArray()
        this.cxt = context
        this.isParentBranch = isParentBranch
        this.isOffline = isOffline
    }

    /**
     * Only switches which list is read. The pager sees the change only after refresh or
     * notifyDataSetChanged.
     */
    fun isOffline(isOffline: Boolean) {
        this.isOffline = isOffline
    }

    /**
     * For example, with 30 live days and 3 drafts, the pager shows 30 pages online and 3 pages
     * when offline.
     */
    override fun getCount(): Int {
        return if (!isOffline) arrDayOfMonth.size else arrDayOfMonthDraft.size
    }

    fun updateParent(parent: Int) {
        this.isParentBranch = parent
    }

    /**
     * instantiateItem returns the page View itself as its key, so identity comparison is enough
     * here.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return o === view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(cxt).inflate(R.layout.item_day_of_month, container, false)

        // For the non-checker role, the left arrow is hidden only on page 0. Online, the right
        // arrow shows only on closed days. Offline, it shows on every draft but the last: with 3
        // drafts, pages 0 and 1 show it and page 2 hides it.
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 0) {
            if (position == 0) {
                view.findViewById<ImageView>(R.id.ivLeftSwipe).visibility = View.GONE
            } else {
                view.findViewById<ImageView>(R.id.ivLeftSwipe).visibility = View.VISIBLE
            }

            if (!isOffline) {
                if (arrDayOfMonth[position].isClose == 1) {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.GONE
                }
            } else {
                if ((arrDayOfMonthDraft.size - 1 != position)) {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.GONE
                }
            }
        } else {
            if (position == 0) {
                view.findViewById<ImageView>(R.id.ivLeftSwipe).visibility = View.GONE
            } else {
                view.findViewById<ImageView>(R.id.ivLeftSwipe).visibility = View.VISIBLE
            }

            // For the checker role online, the right arrow needs a next day. It shows when this
            // day and the next are both checker-closed, or when the next day is closed but not yet
            // checker-closed. On the last page, position + 1 < size fails, so it is always hidden.
            if (!isOffline) {
                if (position + 1 < arrDayOfMonth.size && arrDayOfMonth[position].isCheckerCloseDay == 1 && arrDayOfMonth[position + 1].isCheckerCloseDay == 1) {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.VISIBLE
                } else if (position + 1 < arrDayOfMonth.size && arrDayOfMonth[position + 1].isCheckerCloseDay == 0 && arrDayOfMonth[position + 1].isClose == 1
                ) {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.GONE
                }
            } else {
                // With drafts, the right arrow is hidden on the last page, and otherwise only when
                // this day is not closed and the next day's isClose is anything but 0.
                if (position + 1 >= arrDayOfMonthDraft.size || (arrDayOfMonthDraft[position].isClose != 1 && arrDayOfMonthDraft[position + 1].isClose != 0)
                ) {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.GONE
                } else {
                    view.findViewById<ImageView>(R.id.ivRigthSwipe).visibility = View.VISIBLE
                }
            }
        }

        // The switch can appear only for a parent branch while online. A non-checker sees it on
        // days not yet closed. A checker sees it, relabelled, on days closed but not yet
        // checker-closed. Because it stays hidden offline, its click never runs in draft mode.
        if (isParentBranch == 1) {
            if (!isOffline) {
                if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 0) {
                    if (arrDayOfMonth[position].isClose == 1) {
                        view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                            View.GONE
                    } else {
                        view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                            View.VISIBLE
                    }

                } else {
                    view.findViewById<CustomButton>(R.id.switchDayOfMonth).text =
                        cxt.getString(R.string.checked)
                    if (arrDayOfMonth[position].isCheckerCloseDay == 0 && arrDayOfMonth[position].isClose == 1) {
                        view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                            View.VISIBLE
                    } else {
                        view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                            View.GONE
                    }
                }
            } else {
                view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility = View.GONE
            }
        } else {
            view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility = View.GONE
        }

        // For a checker, a day with both flags at 0 is titled with the previous day's date. For
        // example, page 4 shows index 3's date, while page 0 falls back to its own date. Other
        // roles use the date from the list chosen by isOffline.
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
            if (arrDayOfMonth[position].isCheckerCloseDay == 0 && arrDayOfMonth[position].isClose == 0) {
                if (position > 0) {
                    view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                        Utils.dateFormate1(
                            arrDayOfMonth[position - 1].dayOfMonth
                        )
                } else {
                    view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                        Utils.dateFormate1(
                            arrDayOfMonth[position].dayOfMonth
                        )
                }
            } else {
                view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text = Utils.dateFormate1(
                    arrDayOfMonth[position].dayOfMonth
                )
            }
        } else {
            if (!isOffline) {
                view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                    Utils.dateFormate1(
                        arrDayOfMonth[position].dayOfMonth
                    )
            } else {
                view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                    Utils.dateFormate1(
                        arrDayOfMonthDraft[position].dayOfMonth
                    )
            }
        }

        // This local value is captured by the switch's click lambda, so each page sends its own
        // value even after isCloseChecked changes.
        var pageCloseChecked = false
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
            // isCloseChecked belongs to the whole adapter, not to one page. It turns true once any
            // instantiated page's next day has both flags at 0, and no shown code sets it back to
            // false. Each page's click passes pageCloseChecked, which holds only its own next day.
            if (position + 1 < arrDayOfMonth.size && arrDayOfMonth[position + 1].isClose == 0 && arrDayOfMonth[position + 1].isCheckerCloseDay == 0) {
                pageCloseChecked = true
                isCloseChecked = true
            }
        }

        // Sends position plus one (page 0 sends 1), together with the day, the month and the whole
        // live list.
        view.findViewById<CustomButton>(R.id.switchDayOfMonth).setOnClickListener {
            onChangedSwitchState.onItemClick(
                position + 1,
                arrDayOfMonth[position].dayOfMonth,
                arrDayOfMonth[position].month,
                arrDayOfMonth,
                pageCloseChecked
            )
        }

        // Arrow clicks pass the page position plus two flags: left sends (true, false) and right
        // sends (false, true).
        view.findViewById<ImageView>(R.id.ivLeftSwipe).setOnClickListener {
            onChangedSwitchState.onArrowClick(position, true, false)
        }

        view.findViewById<ImageView>(R.id.ivRigthSwipe).setOnClickListener {
            onChangedSwitchState.onArrowClick(position, false, true)
        }

        // The view is cached before it is attached, so a later notifyDataSetChanged can reach it
        // without re-inflating.
        views.put(position, view);
        container.addView(view)
        return view
    }

    /**
     * Dropping the cache entry keeps notifyDataSetChanged from restyling views the pager has
     * already detached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        views.remove(position);
        container.removeView(`object` as View)
    }

    /**
     * PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged never recreates
     * existing pages. The cached-view loop below is what updates them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    /**
     * pos keeps the index last passed to refresh. Every cached view is styled from its own
     * position.
     */
    var pos = 0
    /**
     * pos is only stored here. notifyDataSetChanged reads its own local pos for each cached page
     * instead.
     */
    fun refresh(position: Int) {
        pos = position
        if (!isOffline) {
            arrDayOfMonth.size
        }
        notifyDataSetChanged()
    }

    /**
     * The super call makes the ViewPager re-read getCount, which may change after isOffline is
     * toggled.
     */
    override fun notifyDataSetChanged() {
        if (!isOffline && arrDayOfMonth.size > 0) {
            super.notifyDataSetChanged()
        } else {
            super.notifyDataSetChanged()
        }

        // Each cached view gets the same switch visibility and title rules as instantiateItem,
        // with each cached page's own position as pos.
        for (i in 0 until views.size()) {
            // SparseArray is walked by index. keyAt gives the page position, and the local pos
            // shadows the property set by refresh.
            val key: Int = views.keyAt(i)
            val pos = key
            val view = views.get(key)
            // Only the switch and the title are restyled. Arrow visibility and click listeners
            // keep the values set in instantiateItem until the page is re-instantiated.
            if (isParentBranch == 1) {

                if (!isOffline) {
                    if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 0) {
                        if (arrDayOfMonth[pos].isClose == 1) {
                            view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                                View.GONE
                        } else {
                            view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                                View.VISIBLE
                        }

                    } else {
                        if (arrDayOfMonth[pos].isCheckerCloseDay == 0 && arrDayOfMonth[pos].isClose == 1) {
                            view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                                View.VISIBLE
                        } else {
                            view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility =
                                View.GONE
                        }
                    }
                } else {
                    view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility = View.GONE
                }
            } else {
                view.findViewById<CustomButton>(R.id.switchDayOfMonth).visibility = View.GONE
            }

            // The title rule is the same as in instantiateItem: a checker day with both flags at 0
            // borrows the previous day's date when pos > 0.
            if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
                if (arrDayOfMonth[pos].isCheckerCloseDay == 0 && arrDayOfMonth[pos].isClose == 0) {
                    if (pos > 0) {
                        view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                            Utils.dateFormate1(
                                arrDayOfMonth[pos - 1].dayOfMonth
                            )
                    } else {
                        view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                            Utils.dateFormate1(
                                arrDayOfMonth[pos].dayOfMonth
                            )
                    }
                } else {
                    view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text = Utils.dateFormate1(
                        arrDayOfMonth[pos].dayOfMonth
                    )
                }
            } else {
                if (!isOffline) {
                    view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                        Utils.dateFormate1(
                            arrDayOfMonth[pos].dayOfMonth
                        )
                } else {
                    view.findViewById<CustomTextView>(R.id.tvDayOfMonth).text =
                        Utils.dateFormate1(
                            arrDayOfMonthDraft[pos].dayOfMonth
                        )
                }
            }
        }
    }

}
