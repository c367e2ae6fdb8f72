package app.search.dialog

import com.dalvovel.dalvovel_suprone_android.dto.search.request.SearchRecordBo

// orders records by publisher time, newest first
class RecordTimeComparator: Comparator<SearchRecordBo> {
    /**
     * A null record or null publisherTime throws a NullPointerException from !!.
     */
    override fun compare(first: SearchRecordBo?, second: SearchRecordBo?): Int {
        return  compareValues(second?.publisherTime!!, first?.publisherTime!!)
    }
}
