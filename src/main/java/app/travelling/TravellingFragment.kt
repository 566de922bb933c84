package app.travelling

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.TimeFormatter
import app.ui.binding.TravelingBinding
import com.nordenor.`as`.heroeswm.R

/** Shown while the hero moves to another sector: the time the site gave until arrival (KEY_TRAVELING_TIME, seconds). */
class TravellingFragment : Fragment(R.layout.fragment_traveling) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TravelingBinding.bind(view)
        val seconds = requireArguments().getInt("KEY_TRAVELING_TIME")
        binding.travelingTime.text = TimeFormatter(seconds * 1000L).formatMinutesSeconds()
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
