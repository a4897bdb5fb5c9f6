/*
 * Registers twenty-seven page routes and also holds the same route list as a JSON text constant.
 * Each route pairs a short path key with a fully qualified class name, an empty action and a
 * description. addRoute builds one RouteItem per route and passes each one, in a fixed order, to
 * RouteRegistry.add. The class keeps no state of its own: every field is a constant, so the result
 * of calling addRoute twice, or of a path that is already registered, depends on RouteRegistry
 * alone.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import routing.RouteRegistry;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so its name and its static members stay as written in the built app.
 */
@Keep
public class RouterMap__TheRouter__48119705 {
    /**
     * A JSON array of twenty-seven objects, each with path, className, action, description and an
     * empty params object, listed in the same order and with the same paths and descriptions as
     * the calls in addRoute. Every path equals the simple name at the end of its className, for
     * example MoreReportAct for a class in the workbench package. Every action is the empty
     * string.
     */
    public static final String ROUTERMAP = "[{\"path\":\"MoreReportAct\",\"className\":\"com.zhong360.phoenix.workbench.MoreReportAct\",\"action\":\"\",\"description\":\"更多报表\",\"params\":{}},{\"path\":\"WebViewAct\",\"className\":\"com.zhong360.phoenix.webview.WebViewAct\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"SettingAct\",\"className\":\"com.zhong360.phoenix.setting.SettingAct\",\"action\":\"\",\"description\":\"设置\",\"params\":{}},{\"path\":\"PrivacyManagerAct\",\"className\":\"com.zhong360.phoenix.setting.PrivacyManagerAct\",\"action\":\"\",\"description\":\"隐私管理\",\"params\":{}},{\"path\":\"PermissionAct\",\"className\":\"com.zhong360.phoenix.setting.PermissionAct\",\"action\":\"\",\"description\":\"权限管理界面\",\"params\":{}},{\"path\":\"PersonalInfoAct\",\"className\":\"com.zhong360.phoenix.mine.PersonalInfoAct\",\"action\":\"\",\"description\":\"个人信息\",\"params\":{}},{\"path\":\"MoreOrganizationInfoAct\",\"className\":\"com.zhong360.phoenix.mine.MoreOrganizationInfoAct\",\"action\":\"\",\"description\":\"更多组织信息\",\"params\":{}},{\"path\":\"MoreInfoAct\",\"className\":\"com.zhong360.phoenix.mine.MoreInfoAct\",\"action\":\"\",\"description\":\"更多信息\",\"params\":{}},{\"path\":\"ReceiveListAct\",\"className\":\"com.zhong360.phoenix.message.ReceiveListAct\",\"action\":\"\",\"description\":\"已读/未读人员列表\",\"params\":{}},{\"path\":\"ProcessApprovalV1Act\",\"className\":\"com.zhong360.phoenix.message.ProcessApprovalV1Act\",\"action\":\"\",\"description\":\"流程审批（老版）\",\"params\":{}},{\"path\":\"ProcessApprovalAct\",\"className\":\"com.zhong360.phoenix.message.ProcessApprovalAct\",\"action\":\"\",\"description\":\"流程审批\",\"params\":{}},{\"path\":\"NewsAnnouncementsListAct\",\"className\":\"com.zhong360.phoenix.message.NewsAnnouncementsListAct\",\"action\":\"\",\"description\":\"新闻公告\",\"params\":{}},{\"path\":\"NewsAnnouncementAct\",\"className\":\"com.zhong360.phoenix.message.NewsAnnouncementAct\",\"action\":\"\",\"description\":\"公司新闻公告（老版）\",\"params\":{}},{\"path\":\"MessageSearchAct\",\"className\":\"com.zhong360.phoenix.message.MessageSearchAct\",\"action\":\"\",\"description\":\"消息（搜索）\",\"params\":{}},{\"path\":\"MessageCommonListAct\",\"className\":\"com.zhong360.phoenix.message.MessageCommonListAct\",\"action\":\"\",\"description\":\"消息通用列表\",\"params\":{}},{\"path\":\"GeneralMessageDetail\",\"className\":\"com.zhong360.phoenix.message.GeneralMessageDetail\",\"action\":\"\",\"description\":\"通用消息详情模板\",\"params\":{}},{\"path\":\"SplashAct\",\"className\":\"com.zhong360.phoenix.main.SplashAct\",\"action\":\"\",\"description\":\"开屏页\",\"params\":{}},{\"path\":\"MainAct\",\"className\":\"com.zhong360.phoenix.main.MainAct\",\"action\":\"\",\"description\":\"首页\",\"params\":{}},{\"path\":\"AdvertAct\",\"className\":\"com.zhong360.phoenix.main.AdvertAct\",\"action\":\"\",\"description\":\"广告页面，主要用于加载配置\",\"params\":{}},{\"path\":\"LoginAct\",\"className\":\"com.zhong360.phoenix.login.LoginAct\",\"action\":\"\",\"description\":\"登录\",\"params\":{}},{\"path\":\"ChooseCompanyAct\",\"className\":\"com.zhong360.phoenix.login.ChooseCompanyAct\",\"action\":\"\",\"description\":\"选择企业/组织\",\"params\":{}},{\"path\":\"OrganizationAct\",\"className\":\"com.zhong360.phoenix.contact.OrganizationAct\",\"action\":\"\",\"description\":\"组织架构\",\"params\":{}},{\"path\":\"ContactSearchAct\",\"className\":\"com.zhong360.phoenix.contact.ContactSearchAct\",\"action\":\"\",\"description\":\"联系人（搜索）\",\"params\":{}},{\"path\":\"ContactDetailAct\",\"className\":\"com.zhong360.phoenix.contact.ContactDetailAct\",\"action\":\"\",\"description\":\"联系人详情\",\"params\":{}},{\"path\":\"ContactAct\",\"className\":\"com.zhong360.phoenix.contact.ContactAct\",\"action\":\"\",\"description\":\"通讯录\",\"params\":{}},{\"path\":\"ApplicationSearchAct\",\"className\":\"com.zhong360.phoenix.appcenter.ApplicationSearchAct\",\"action\":\"\",\"description\":\"应用搜索\",\"params\":{}},{\"path\":\"ApplicationCenterAct\",\"className\":\"com.zhong360.phoenix.appcenter.ApplicationCenterAct\",\"action\":\"\",\"description\":\"应用中心\",\"params\":{}}]";

    /**
     * Each call is one RouteItem built from the path, class name, action and description, in the
     * argument order that matches the path, className, action and description keys in ROUTERMAP.
     * The routes are added in ROUTERMAP order, starting with the workbench page and ending with
     * the app center pages.
     */
    public static void addRoute() {
        RouteRegistry.add(new RouteItem("MoreReportAct", "com.nornelor.phoenix.workbench.MoreReportAct", "", "更多报表"));
        // This route has an empty description, as does its entry in ROUTERMAP, so any code that
        // shows descriptions gets an empty string here.
        RouteRegistry.add(new RouteItem("WebViewAct", "com.nornelor.phoenix.webview.WebViewAct", "", ""));
        RouteRegistry.add(new RouteItem("SettingAct", "com.nornelor.phoenix.setting.SettingAct", "", "设置"));
        RouteRegistry.add(new RouteItem("PrivacyManagerAct", "com.nornelor.phoenix.setting.PrivacyManagerAct", "", "隐私管理"));
        RouteRegistry.add(new RouteItem("PermissionAct", "com.nornelor.phoenix.setting.PermissionAct", "", "权限管理界面"));
        RouteRegistry.add(new RouteItem("PersonalInfoAct", "com.nornelor.phoenix.mine.PersonalInfoAct", "", "个人信息"));
        RouteRegistry.add(new RouteItem("MoreOrganizationInfoAct", "com.nornelor.phoenix.mine.MoreOrganizationInfoAct", "", "更多组织信息"));
        RouteRegistry.add(new RouteItem("MoreInfoAct", "com.nornelor.phoenix.mine.MoreInfoAct", "", "更多信息"));
        RouteRegistry.add(new RouteItem("ReceiveListAct", "com.nornelor.phoenix.message.ReceiveListAct", "", "已读/未读人员列表"));
        // The V1 approval page and the page on the next line are separate routes with distinct
        // path keys, so each one can be reached on its own.
        RouteRegistry.add(new RouteItem("ProcessApprovalV1Act", "com.nornelor.phoenix.message.ProcessApprovalV1Act", "", "流程审批（老版）"));
        RouteRegistry.add(new RouteItem("ProcessApprovalAct", "com.nornelor.phoenix.message.ProcessApprovalAct", "", "流程审批"));
        RouteRegistry.add(new RouteItem("NewsAnnouncementsListAct", "com.nornelor.phoenix.message.NewsAnnouncementsListAct", "", "新闻公告"));
        RouteRegistry.add(new RouteItem("NewsAnnouncementAct", "com.nornelor.phoenix.message.NewsAnnouncementAct", "", "公司新闻公告（老版）"));
        RouteRegistry.add(new RouteItem("MessageSearchAct", "com.nornelor.phoenix.message.MessageSearchAct", "", "消息（搜索）"));
        RouteRegistry.add(new RouteItem("MessageCommonListAct", "com.nornelor.phoenix.message.MessageCommonListAct", "", "消息通用列表"));
        // This path has no Act ending, but it still equals the simple class name, as every other
        // path in this method does.
        RouteRegistry.add(new RouteItem("GeneralMessageDetail", "com.nornelor.phoenix.message.GeneralMessageDetail", "", "通用消息详情模板"));
        RouteRegistry.add(new RouteItem("SplashAct", "com.nornelor.phoenix.main.SplashAct", "", "开屏页"));
        RouteRegistry.add(new RouteItem("MainAct", "com.nornelor.phoenix.main.MainAct", "", "首页"));
        RouteRegistry.add(new RouteItem("AdvertAct", "com.nornelor.phoenix.main.AdvertAct", "", "广告页面，主要用于加载配置"));
        RouteRegistry.add(new RouteItem("LoginAct", "com.nornelor.phoenix.login.LoginAct", "", "登录"));
        RouteRegistry.add(new RouteItem("ChooseCompanyAct", "com.nornelor.phoenix.login.ChooseCompanyAct", "", "选择企业/组织"));
        RouteRegistry.add(new RouteItem("OrganizationAct", "com.nornelor.phoenix.contact.OrganizationAct", "", "组织架构"));
        RouteRegistry.add(new RouteItem("ContactSearchAct", "com.nornelor.phoenix.contact.ContactSearchAct", "", "联系人（搜索）"));
        RouteRegistry.add(new RouteItem("ContactDetailAct", "com.nornelor.phoenix.contact.ContactDetailAct", "", "联系人详情"));
        RouteRegistry.add(new RouteItem("ContactAct", "com.nornelor.phoenix.contact.ContactAct", "", "通讯录"));
        RouteRegistry.add(new RouteItem("ApplicationSearchAct", "com.nornelor.phoenix.appcenter.ApplicationSearchAct", "", "应用搜索"));
        // This is the last of the twenty-seven additions, and nothing runs after it.
        RouteRegistry.add(new RouteItem("ApplicationCenterAct", "com.nornelor.phoenix.appcenter.ApplicationCenterAct", "", "应用中心"));
    }

    /**
     * A fixed label whose text embeds the same version string that THEROUTER_APT_VERSION holds on
     * its own.
     */
    public static final String TAG = "Created by devuser, and APT Version is 1.1.4-beta1.";
    /**
     * As a static final String set from a literal, this is a compile-time constant, so Java copies
     * its value into any class that reads it.
     */
    public static final String THEROUTER_APT_VERSION = "1.1.4-beta1";
}
