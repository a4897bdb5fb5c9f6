/*
 * Shows the user's organization and links to contact search and organization browsing. It observes
 * the view model's state to toggle the loading, error and content views. It fills the name, logo
 * and direct department only from a loaded result of the organization request. The two
 * organization click handlers read the lateinit organization, so they work only after such a
 * result has arrived.
 */
package com.nornelor.phoenix.contact

import android.view.LayoutInflater
import androidx.activity.viewModels
import app.main.BaseActivity
import app.main.observeState
import coil.load
import coil.transform.RoundedCornersTransformation
import com.nornelor.phoenix.R
import app.binding.ContactBinding as ActContactBinding
import app.entity.Organization
import ui.doClick
import ui.dp
import ext.showError
import app.router.ActivityRouter
import app.state.LoadedState
import viewmodel.ContactViewModel
import viewmodel.LoadOrganization

class ContactAct : BaseActivity() {
    // Inflated reflectively and set as the content view on first access
    private val binding: ActContactBinding by lazy(LazyThreadSafetyMode.NONE) {
        // inflate is a static method, so it is invoked with a null receiver.
        val inflated = ActContactBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActContactBinding
        // Because this runs on first access, the first use of binding in initView sets the content
        // view.
        setContentView(inflated.root)
        inflated
    }

    private val viewModel by viewModels<ContactViewModel>()

    /**
     * Set only in the success handler; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var organization: Organization

    override fun initView() {
        observeState(
            flow = viewModel.uiState,
            onLoading = { binding.stateLayout.showLoading() },
            onError = {
                binding.stateLayout.showError(it) { viewModel.loadOrganization() }
                true
            },
            onSuccess = {
                if (it !is LoadedState) return@observeState
                if (it.source !is LoadOrganization) return@observeState
                val org = (it.data as? Organization) ?: return@observeState

                organization = org

                binding.tvOrganizationalName.text = org.companyName

                binding.ivOrganizationLogo.load(org.companyLogo) {
                    transformations(RoundedCornersTransformation(4f.dp))
                    placeholder(R.mipmap.ic_logo)
                    error(R.mipmap.ic_logo)
                }

                binding.tvDirectDepartment.text = org.myFirstDeptName

                binding.stateLayout.showContent()
            }
        )

        binding.tvSearch.doClick {
            ActivityRouter.goto("ContactSearchAct")
        }

        binding.tvOrganization.doClick {
            ActivityRouter.goto("OrganizationAct") {
                // The organization entry passes companyId under the department key, so
                // OrganizationAct opens at the company level.
                putString("organization_name", organization.companyName)
                putInt("direct_department_id", organization.companyId)
            }
        }

        binding.tvDirectDepartment.doClick {
            ActivityRouter.goto("OrganizationAct") {
                // Same screen and keys, but starting from the user's first department.
                putString("organization_name", organization.companyName)
                putInt("direct_department_id", organization.myFirstDeptId)
            }
        }

        // Requested last, after the observer and click handlers are in place.
        viewModel.loadOrganization()
    }

}
