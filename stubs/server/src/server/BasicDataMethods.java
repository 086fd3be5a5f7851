package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Basic data (api/BasicDataApi): subjects by certificate, question types, the province/city tree
 * and the school search, all read from the stored data.
 */
final class BasicDataMethods {

    private BasicDataMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("basedata.account.init", BasicDataMethods::accountInit);
        methods.put("basedata.questiontype.list.new", BasicDataMethods::questionTypeList);
        methods.put("basedata.province.city.list", BasicDataMethods::provinceCityList);
        methods.put("basedata.school.list", BasicDataMethods::schoolList);
    }

    // ---- answer shapes

    /** CertSubjectInfo. */
    record CertSubject(int certId, String certName, int subjectId, String subjectName) {
    }

    /** AccountBasicChildSubject: a tree node; nocheck on the nodes that cannot be picked. */
    record EntryNode(String name, List<EntryNode> children, boolean nocheck) {
    }

    /** ResultBasicDataInfo.Result. */
    record BasicData(List<CertSubject> certSubjectList, List<EntryNode> accountEntryList) {
    }

    /** QuestionTypeBean. */
    record QuestionType(String questionType, String questionTypeName, String objectively, int subjectId,
                        int answerClient) {
    }

    /** ResultQuestionTypeList.Result, ResultProvinceInfo.Result. */
    record ListOf<T>(List<T> list) {
    }

    /** ProvinceInfo and ProvinceInfo.CityInfo. */
    record Province(int regionNo, String provinceName, List<City> citys) {
    }

    record City(String cityName, int regionNo) {
    }

    /** SchoolInfo. */
    record School(String name, String tel, String address) {
    }

    /** ResultSchoolInfo.Result. */
    record SchoolPage(int total, List<School> list) {
    }

    // ---- methods

    /**
     * (common params) -> BasicData: one CertSubject per subject, and the entry tree education type
     * -> certificate -> subject.
     */
    static Object accountInit(Rpc.Call call) {
        Data data = call.data();
        List<CertSubject> certSubjects = new ArrayList<>();
        for (Data.Subject subject : data.subjects) {
            Data.Cert cert = call.store.cert(subject.certId);
            certSubjects.add(new CertSubject(subject.certId, cert == null ? null : cert.certName,
                    subject.subjectId, subject.subjectName));
        }
        List<EntryNode> tree = new ArrayList<>();
        for (Data.EduType eduType : data.eduTypes) {
            List<EntryNode> certNodes = new ArrayList<>();
            for (Data.Cert cert : data.certs) {
                if (cert.eduType != eduType.eduType) {
                    continue;
                }
                List<EntryNode> subjectNodes = new ArrayList<>();
                for (Data.Subject subject : data.subjects) {
                    if (subject.certId == cert.certId) {
                        subjectNodes.add(new EntryNode(subject.subjectName, null, false));
                    }
                }
                certNodes.add(new EntryNode(cert.certName, subjectNodes, true));
            }
            tree.add(new EntryNode(eduType.name, certNodes, true));
        }
        return new BasicData(certSubjects, tree);
    }

    /** ak -> ListOf(QuestionType): each subject's question types. */
    static Object questionTypeList(Rpc.Call call) {
        call.user();
        List<QuestionType> list = new ArrayList<>();
        for (Data.Subject subject : call.data().subjects) {
            for (String code : subject.questionTypes) {
                Data.QuestionType type = call.store.questionType(code);
                if (type != null) {
                    list.add(new QuestionType(type.questionType, type.questionTypeName, type.objectively,
                            subject.subjectId, type.answerClient));
                }
            }
        }
        return new ListOf<>(list);
    }

    /**
     * needZone -> ListOf(Province) with their cities. ProvinceInfo has no field for districts, so
     * needZone changes nothing.
     */
    static Object provinceCityList(Rpc.Call call) {
        List<Province> list = new ArrayList<>();
        for (Data.Province province : call.data().provinces) {
            List<City> cities = new ArrayList<>();
            if (province.citys != null) {
                for (Data.City city : province.citys) {
                    cities.add(new City(city.cityName, city.regionNo));
                }
            }
            list.add(new Province(province.regionNo, province.provinceName, cities));
        }
        return new ListOf<>(list);
    }

    /**
     * provinceCode?, cityCode?, eduType, name (part of the name, any case), pageSize, pageNum (from
     * 1) -> SchoolPage: the matching count and that page.
     */
    static Object schoolList(Rpc.Call call) {
        int provinceCode = call.intParam("provinceCode", 0);
        int cityCode = call.intParam("cityCode", 0);
        int eduType = call.intParam("eduType", -1);
        String name = call.str("name") == null ? "" : call.str("name").trim().toLowerCase(Locale.ROOT);
        List<Data.School> found = new ArrayList<>();
        for (Data.School school : call.data().schools) {
            if (provinceCode > 0 && school.provinceCode != provinceCode) {
                continue;
            }
            if (cityCode > 0 && school.cityCode != cityCode) {
                continue;
            }
            if (eduType >= 0 && school.eduType != eduType) {
                continue;
            }
            if (!name.isEmpty() && !school.name.toLowerCase(Locale.ROOT).contains(name)) {
                continue;
            }
            found.add(school);
        }
        List<School> page = new ArrayList<>();
        for (Data.School school : call.page(found, 20)) {
            page.add(new School(school.name, school.tel, school.address));
        }
        return new SchoolPage(found.size(), page);
    }
}
