/*
 * Lets the user pick one of several companies and switch to it. The list comes from the launching
 * intent's bundle. If that list is null or empty, it comes from the view model, after
 * restoreSession leads to a ListState sourced from CorpListLoadedEvent. Every assignment goes
 * through the companies setter, which adds one radio button per company. The enter button reads
 * the checked button's Company tag and asks the view model to switch, unless it is already the
 * stored company.
 */
package com.nornelor.phoenix.login

import android.os.Build
import androidx.activity.viewModels
import com.nornelor.phoenix.R
import app.binding.ChooseCompanyBinding as ActChooseCompanyBinding
import app.binding.RadiobuttonCompanyBinding
import app.entity.Company
import app.login.LoginViewModel
import app.main.BaseActivity
import app.main.CorpListLoadedEvent
import app.main.observeState
import app.state.ListState
import app.settings.SettingsStore
import app.core.ToastUtils
import ui.doClick

class ChooseCompanyAct : BaseActivity() {

    /**
     * Inflating also sets the content view. Since the companies setter always reads binding, the
     * first assignment in initView puts the layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActChooseCompanyBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private val viewModel: LoginViewModel by viewModels()

    private var companies: List<Company>? = null
        set(value) {
            field = value
            // Buttons are added only for two or more companies, so a list of one or none leaves
            // the group unchanged. Each id is set to its index, so the tap handler can use the
            // checked id as a child position.
            if (value.isNullOrEmpty().not() && value!!.size > 1) {
                value.forEachIndexed { index, company ->
                    val button = RadiobuttonCompanyBinding.bind(
                        layoutInflater.inflate(R.layout.radiobutton_company, binding.radioGroup, false)
                    ).root
                    button.id = index
                    button.tag = company
                    button.isChecked = company.defaultStatus
                    button.text = company.corpName
                    binding.radioGroup.addView(button)
                }
            }
            // When no company has defaultStatus, the first button is checked, so with buttons
            // present a selection always exists.
            if (binding.radioGroup.childCount > 0 && binding.radioGroup.checkedRadioButtonId == -1) {
                val child = binding.radioGroup.getChildAt(0)
                binding.radioGroup.check(child.id)
            }
        }

    override fun initView() {
        // API 33 and later use the typed getParcelableArrayList, and older versions use the
        // untyped overload.
        companies = if (Build.VERSION.SDK_INT >= 33) intent.getBundleExtra("bundle_name")
            ?.getParcelableArrayList("company_list", Company::class.java)
        else intent.getBundleExtra("bundle_name")?.getParcelableArrayList("company_list")

        observeState(viewModel.uiState) { state ->
            when (state) {
                is ListState -> when (state.source) {
                    is CorpListLoadedEvent -> {
                        // The safe cast gives null for data that is not a List, and the element
                        // type is not checked.
                        companies = state.data as? List<Company>
                    }
                    else -> {}
                }
                else -> {}
            }
        }
        // The session is restored only when the intent supplied no companies.
        if (companies.isNullOrEmpty()) {
            viewModel.restoreSession()
        }

        binding.tvEnter.doClick {
            val index = binding.radioGroup.checkedRadioButtonId
            // no child exists while nothing is checked or no buttons were added
            val currentButton = binding.radioGroup.getChildAt(index)
            val selection = currentButton?.tag
            if (selection != null) {
                val company = selection as Company
                val currentCompany = SettingsStore.get("company", Company::class.java)
                // Companies are compared by id. A missing stored company always differs, so the
                // switch is requested with a null current company.
                if (company.id != currentCompany?.id) {
                    viewModel.selectCompany(currentCompany, company)
                } else {
                    ToastUtils.show("您已在当前企业，无需切换")
                }
            }
        }
    }

    companion object
}
