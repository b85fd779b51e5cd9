/*
 * Models a three-level tree of named nodes reached through msg. The top list holds ListBean
 * entries, each of which has a children list of ChildrenBeanX. Each ChildrenBeanX in turn has a
 * children list of ChildrenBean leaves that carry only a name. Walking the tree means checking
 * msg, each list and each children list for null in turn, since none of them is created by the
 * beans.
 */
package com.telnelor.wtowner.json;

import java.util.List;

public class CityMsg {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * Wraps the top list, so the tree sits one level below msg.
     */
    public static class MsgBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            private List<ChildrenBeanX> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * Middle level of the tree; its children list holds leaf nodes that have no children
             * field of their own.
             */
            public static class ChildrenBeanX {

                private String name;
                private List<ChildrenBean> children;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                /**
                 * Leaf level, with a name only; the tree stops here.
                 */
                public static class ChildrenBean {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
