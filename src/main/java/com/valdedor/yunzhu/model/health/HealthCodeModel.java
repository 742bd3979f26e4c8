/*
 * Models a nested response. An outer envelope holds an int code, a success flag, an error message,
 * an untyped desc and a ResultBean payload, and the payload holds its own fields plus two more
 * nested beans, NucleicTestingReponseBean and WarnMsgBean. Every class is a mutable bean whose
 * getters and setters store and return the same reference without checks. The nested classes are
 * static, so each can be built on its own and attached with setResult, setNucleicTestingReponse or
 * setWarnMsg. A reader walking result, then nucleicTestingReponse or warnMsg, must handle null at
 * each step, since nothing creates the children automatically.
 */
package com.valdedor.yunzhu.model.health;

/**
 * Only the default constructor exists, so code starts at 0, success at false, and every reference
 * field at null.
 */
public class HealthCodeModel {

    private int code;
    private ResultBean result;
    /**
     * errorMsg and success are independent fields and nothing keeps them consistent, so success
     * can be true while errorMsg is set, or the reverse.
     */
    private String errorMsg;
    /**
     * desc is typed Object and accepts any value, so a reader must check its runtime type before
     * casting.
     */
    private Object desc;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getDesc() {
        return desc;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A static nested class, so it holds no reference to an outer HealthCodeModel and can be
     * created alone. Its Object-typed fields (idcardType, phone, qrCodeText, reason, source,
     * travelCardMsg) accept any value, while the others are fixed to String or to the nested bean
     * types.
     */
    public static class ResultBean {

        private String name;
        private Object idcardType;
        private String idcardNo;
        private String cityNo;
        private Object phone;
        /**
         * qrCode is a String while qrCodeText is an Object, and each has its own setter, so
         * setting one never fills the other.
         */
        private String qrCode;
        private Object qrCodeText;
        private String level;
        private Object reason;
        private Object source;
        private String checkId;
        private Object travelCardMsg;
        /**
         * Bean introspection derives the property name "nucleicTestingReponse" from this getter,
         * spelled exactly as written, so renaming the getter and setter pair changes that property
         * name.
         */
        private NucleicTestingReponseBean nucleicTestingReponse;
        private WarnMsgBean warnMsg;
        /**
         * vaccinated is stored as a String, not a boolean, so callers compare it as text and must
         * allow for null.
         */
        private String vaccinated;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getIdcardType() {
            return idcardType;
        }

        public void setIdcardType(Object idcardType) {
            this.idcardType = idcardType;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public String getCityNo() {
            return cityNo;
        }

        public void setCityNo(String cityNo) {
            this.cityNo = cityNo;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public Object getQrCodeText() {
            return qrCodeText;
        }

        public void setQrCodeText(Object qrCodeText) {
            this.qrCodeText = qrCodeText;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public String getCheckId() {
            return checkId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public Object getTravelCardMsg() {
            return travelCardMsg;
        }

        public void setTravelCardMsg(Object travelCardMsg) {
            this.travelCardMsg = travelCardMsg;
        }

        public NucleicTestingReponseBean getNucleicTestingReponse() {
            return nucleicTestingReponse;
        }

        /**
         * Only the reference is stored, so later changes made through the passed bean are visible
         * through this ResultBean as well.
         */
        public void setNucleicTestingReponse(NucleicTestingReponseBean nucleicTestingReponse) {
            this.nucleicTestingReponse = nucleicTestingReponse;
        }

        public WarnMsgBean getWarnMsg() {
            return warnMsg;
        }

        public void setWarnMsg(WarnMsgBean warnMsg) {
            this.warnMsg = warnMsg;
        }

        public String getVaccinated() {
            return vaccinated;
        }

        public void setVaccinated(String vaccinated) {
            this.vaccinated = vaccinated;
        }

        /**
         * Holds seventeen fields: sixteen Strings and jybg, which is an Object. It has no link
         * back to the ResultBean that holds it, so the same instance could be attached to more
         * than one ResultBean.
         */
        public static class NucleicTestingReponseBean {

            private String sex;
            private String sampledescribe;
            private String checkername;
            private String requestername;
            private String examinaim;
            private String ckfw;
            private Object jybg;
            private String reportid;
            private String patientname;
            private String sfzh;
            private String idtype;
            /**
             * checktime, logdate and receivetime are plain Strings with no parsing or ordering
             * check, so any comparison of them as times is up to the caller.
             */
            private String checktime;
            /**
             * This result field is separate from HealthCodeModel.result. The names match but the
             * types differ: a String here against a ResultBean there.
             */
            private String result;
            private String logdate;
            private String receivetime;
            private String jgmc;
            private String jgdm;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSampledescribe() {
                return sampledescribe;
            }

            public void setSampledescribe(String sampledescribe) {
                this.sampledescribe = sampledescribe;
            }

            public String getCheckername() {
                return checkername;
            }

            public void setCheckername(String checkername) {
                this.checkername = checkername;
            }

            public String getRequestername() {
                return requestername;
            }

            public void setRequestername(String requestername) {
                this.requestername = requestername;
            }

            public String getExaminaim() {
                return examinaim;
            }

            public void setExaminaim(String examinaim) {
                this.examinaim = examinaim;
            }

            public String getCkfw() {
                return ckfw;
            }

            public void setCkfw(String ckfw) {
                this.ckfw = ckfw;
            }

            public Object getJybg() {
                return jybg;
            }

            public void setJybg(Object jybg) {
                this.jybg = jybg;
            }

            public String getReportid() {
                return reportid;
            }

            public void setReportid(String reportid) {
                this.reportid = reportid;
            }

            public String getPatientname() {
                return patientname;
            }

            public void setPatientname(String patientname) {
                this.patientname = patientname;
            }

            public String getSfzh() {
                return sfzh;
            }

            public void setSfzh(String sfzh) {
                this.sfzh = sfzh;
            }

            public String getIdtype() {
                return idtype;
            }

            public void setIdtype(String idtype) {
                this.idtype = idtype;
            }

            public String getChecktime() {
                return checktime;
            }

            public void setChecktime(String checktime) {
                this.checktime = checktime;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getLogdate() {
                return logdate;
            }

            public void setLogdate(String logdate) {
                this.logdate = logdate;
            }

            public String getReceivetime() {
                return receivetime;
            }

            public void setReceivetime(String receivetime) {
                this.receivetime = receivetime;
            }

            public String getJgmc() {
                return jgmc;
            }

            public void setJgmc(String jgmc) {
                this.jgmc = jgmc;
            }

            public String getJgdm() {
                return jgdm;
            }

            public void setJgdm(String jgdm) {
                this.jgdm = jgdm;
            }
        }

        /**
         * Both fields are typed Object and start null, so isWarn need not be a Boolean. A reader
         * must check its runtime type, and treat null as unset, before using it as a flag.
         */
        public static class WarnMsgBean {

            private Object isWarn;
            private Object warnMessage;

            public Object getIsWarn() {
                return isWarn;
            }

            public void setIsWarn(Object isWarn) {
                this.isWarn = isWarn;
            }

            public Object getWarnMessage() {
                return warnMessage;
            }

            public void setWarnMessage(Object warnMessage) {
                this.warnMessage = warnMessage;
            }
        }
    }
}
