/*
 * Groups one home page module: a name string, a type string, a HomePageModulesInfoBean with its
 * layout settings and a list of HomePageModulesDataBean items. Every field starts null, unlike the
 * "" and 0 defaults inside the info bean, so a module built without setters returns null from each
 * getter.
 */
package com.elridor.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    private String module_name;

    private String module_type;

    private HomePageModulesInfoBean module_info;

    private List<HomePageModulesDataBean> module_data;

    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getModule_data.
     */
    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
