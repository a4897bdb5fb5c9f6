/*
 * Browses a department tree one level at a time. A department load gives the tree, and its first
 * node becomes the root. Each shown department lists its child departments and asks the view model
 * for its members. The crumbs list holds the path from the root to the shown department: tapping a
 * child pushes onto it, while tapping a crumb or pressing back pops from it, and each change ends
 * in showDepartments. A department id in the intent bundle can open the screen at that department
 * by searching the tree depth first and filling the crumbs with its path.
 */
package com.nornelor.phoenix.contact

import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrganizationBinding as ActOrganizationBinding
import app.binding.ItemContactBinding
import app.binding.ItemDepartmentBinding
import app.binding.OrganizationCrumbsItemBinding as ItemOrganizationCrumbsBinding
import app.entity.Contact
import app.entity.DepartmentTree
import app.entity.GetContactDto
import ui.DrawableLocation
import ui.doClick
import ui.dp
import ui.hide
import ext.showError
import ui.show
import app.main.BaseActivity
import app.main.observeState
import app.router.ActivityRouter
import app.state.ListState
import viewmodel.ContactViewModel
import viewmodel.ContactsLoaded
import viewmodel.OrganizationLoaded
import cn.dordano.base.ext.setDrawableAt
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R

class OrganizationAct : BaseActivity() {

    /**
     * Inflating also sets the content view, so the first access, in initView, attaches the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActOrganizationBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private val viewModel by viewModels<ContactViewModel>()

    override fun initView() {
        binding.titleBar.setTitle(intent.getBundleExtra("bundle_name")?.getString("organization_name", "组织架构") ?: "组织架构")
        binding.titleBar.backView.doClick { finish() }
        // Zero is also the fallback when the bundle or key is missing, and it means the screen
        // opens at the root.
        directDepartmentId = intent.getBundleExtra("bundle_name")?.getInt("direct_department_id", 0) ?: 0

        setupRecyclerViews()

        observeState(viewModel.uiState, onLoading = {
            binding.organizationState.showLoading()
        }, onError = { message ->
            binding.organizationState.showError(message) {
                // Retry reloads the whole tree whatever request failed, and the success branch
                // below then rebuilds the crumbs from scratch.
                viewModel.loadDepartments()
            }
            true
        }) {
            if (it is ListState) {
                if (it.source is OrganizationLoaded) {
                    // An empty list, or data that isn't a list, is ignored and leaves the screen
                    // as it is.
                    @Suppress("UNCHECKED_CAST")
                    (it.data as? List<DepartmentTree>)?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                        currentDepartments = list
                        // A reloaded tree (重试) starts the crumbs and the path afresh.
                        crumbs.clear()
                        selectedPath.clear()
                        binding.titleBar.setTitle(currentDepartments[0].depName)
                        // Jump only when a target is set and is not the root itself; a target
                        // equal to the root's depId takes the plain branch.
                        if (directDepartmentId > 0 && directDepartmentId != currentDepartments[0].depId) {
                            selectOrganization(currentDepartments[0])
                        } else {
                            addCrumb(currentDepartments[0])
                            showDepartments(currentDepartments[0])
                        }
                        binding.organizationState.showContent()
                    }
                } else if (it.source is ContactsLoaded) {
                    // 显示成员列表
                    binding.rvContact.models = it.data
                    // Puts each newly loaded member list at its top instead of at the previous
                    // scroll offset.
                    binding.scrollView.scrollTo(0, 0)
                    binding.organizationState.showContent()
                }
            }
        }

        binding.searchText.doClick {
            ActivityRouter.goto("ContactSearchAct")
        }

        viewModel.loadDepartments()
    }

    /**
     * Path from the root to the shown department; the last entry is the current one and is what
     * the crumb list and back handling work from.
     */
    private val crumbs = ArrayList<DepartmentTree>()

    private var currentDepartments = listOf<DepartmentTree>()

    private var directDepartmentId = 0

    private fun addCrumb(departmentTree: DepartmentTree) {
        crumbs.add(departmentTree)
        val list = binding.rvOrganizationCrumbs
        list.models = crumbs
        list.smoothScrollToPosition(crumbs.size - 1)
    }

    /**
     * Starts with the root and is the prefix handed to searchDepartment, so every found path
     * begins at the root.
     */
    private val selectedPath = ArrayList<DepartmentTree>()

    private fun selectOrganization(departmentTree: DepartmentTree) {
        selectedPath.add(departmentTree)
        // A childless root cannot contain the target, so it is shown directly.
        if (departmentTree.children.isEmpty()) {
            // 最外层节点
            addCrumb(departmentTree)
            showDepartments(departmentTree)
        } else {
            searchDepartment(departmentTree.children, selectedPath)
            // A target that isn't in the tree shows the root.
            if (crumbs.isEmpty()) {
                addCrumb(departmentTree)
                showDepartments(departmentTree)
            }
        }
    }

    /**
     * Depth-first search; each node builds its own flatList from a copy of path, so siblings never
     * share entries. For root R, child A and target B under A, visiting A gives [R, A], and B then
     * yields crumbs R, A, B and shows B. The return leaves only the current recursion level.
     */
    private fun searchDepartment(departments: List<DepartmentTree>, path: java.util.ArrayList<DepartmentTree>) {
        departments.forEach { department ->
            val flatList = arrayListOf<DepartmentTree>()
            flatList.addAll(path)
            if (department.depId == directDepartmentId) {// 查询到部门ID后，添加面包屑导航，并退出
                flatList.add(department)
                flatList.forEach { addCrumb(it) }
                showDepartments(flatList.last())
                return
            } else if (department.children.isNotEmpty()) {
                flatList.add(department)
                searchDepartment(department.children, flatList)
            }
        }
    }

    /**
     * Requests the department's members and shows its children, hiding the department list for a
     * leaf; the member list arrives later through the observed state.
     */
    private fun showDepartments(departmentTree: DepartmentTree) {
        viewModel.loadContacts(GetContactDto(departmentTree.depId))
        binding.rvDepartment.models = departmentTree.children
        if (departmentTree.children.isEmpty()) binding.rvDepartment.hide() else binding.rvDepartment.show()
    }

    private fun setupRecyclerViews() {
        binding.rvOrganizationCrumbs.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(10.dp)
            endVisible = true
        }.setup {
            addType<DepartmentTree>(R.layout.item_organization_crumbs)
            onBind {
                val vb = ItemOrganizationCrumbsBinding.bind(itemView)
                vb.itemCrumbs.text = getModel<DepartmentTree>().depName
                val position = modelPosition
                val listSize = models?.size ?: 0
                // The last crumb is the current location, so it gets no arrow and is disabled;
                // earlier crumbs get the arrow and stay enabled.
                if (position != listSize - 1) {
                    vb.itemCrumbs.setDrawableAt(DrawableLocation.END, R.drawable.selector_organization_crumbs_right)
                    vb.itemCrumbs.isEnabled = true
                } else {
                    vb.itemCrumbs.isEnabled = false
                    vb.itemCrumbs.setCompoundDrawables(null, null, null, null)
                }
            }
            onClick(R.id.item_crumbs) {
                binding.organizationState.showLoading()
                // indexOf matches by equality, so the first equal entry in the path is taken.
                val position = crumbs.indexOf(getModel<DepartmentTree>())
                // Removes from the end down to just after the tapped crumb; with four crumbs and
                // index 1 tapped, entries 3 and then 2 go. Each notifyItemChanged(i - 1) rebinds
                // the new last crumb so it loses its arrow. Tapping the last crumb removes nothing
                // and reloads the same department.
                for (i in crumbs.size - 1 downTo position + 1) {
                    crumbs.removeAt(i)
                    binding.rvOrganizationCrumbs.adapter?.notifyItemRemoved(i)
                    binding.rvOrganizationCrumbs.adapter?.notifyItemChanged(i - 1)
                }
                showDepartments(crumbs.last())
            }
        }

        binding.rvDepartment.linear().setup {
            addType<DepartmentTree>(R.layout.item_department)

            onBind {
                val vb = ItemDepartmentBinding.bind(itemView)
                val model = getModel<DepartmentTree>()
                vb.name.text = model.depName
                vb.userCount.text = "（${model.userNum}）"
            }

            onClick(R.id.item_department) {
                // The loading state stays until the member list arrives through the observed
                // state.
                binding.organizationState.showLoading()
                addCrumb(getModel<DepartmentTree>())
                showDepartments(getModel<DepartmentTree>())
            }
        }

        binding.rvContact.linear().setup {
            addType<Contact>(R.layout.item_contact)

            onBind {
                val vb = ItemContactBinding.bind(itemView)
                val model = getModel<Contact>()
                vb.tvContactName.text = model.trueName
                // The placeholder and the error image are the same default avatar.
                vb.ivContactAvatar.load(model.headImg) {
                    transformations(RoundedCornersTransformation(99f))
                    placeholder(R.drawable.ic_default_avatar)
                    error(R.drawable.ic_default_avatar)
                }
                vb.tvDepartmentPosition.text = model.post
            }

            onClick(R.id.item_view) {
                ActivityRouter.goto("ContactDetailAct") {
                    // The model is cast to Parcelable, so a Contact must be one for this tap to
                    // work.
                    putParcelable("contact_key", getModel<Parcelable>())
                }
            }
        }
    }

    override fun onBackPress() {
        // Below the root, back pops one crumb instead of closing. The removal is notified at the
        // old last index, and the change at the new last index restores its disabled, arrowless
        // look.
        if (crumbs.size > 1) {
            binding.rvOrganizationCrumbs.adapter?.notifyItemRemoved(crumbs.lastIndex)
            crumbs.removeLast()
            binding.rvOrganizationCrumbs.adapter?.notifyItemChanged(crumbs.lastIndex)
            showDepartments(crumbs.last())
        } else super.onBackPress()
    }

    companion object
}
