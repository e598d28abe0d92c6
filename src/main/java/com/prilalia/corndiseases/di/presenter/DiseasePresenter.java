/*
 * Drives a disease list screen whose mode comes from a type string: saved items from the local
 * database, server search results, or a two-level group list followed by a child list. Tapping a
 * group loads its children, and tapping a child opens its details on view flipper child 1. type,
 * groupItems, diseaseResponse, saved and filtered are shared by the click, back, search and delete
 * handlers to decide which list is showing. A search stores its matches in filtered, so a later
 * click can map the on-screen position back to the whole list. init must run before onCreateView,
 * and saveItemToDatabase needs a detail click to have set displayedItem first.
 */
package com.prilalia.corndiseases.di.presenter;

import android.text.TextUtils;

import com.prilalia.corndiseases.UserManager;
import com.prilalia.corndiseases.api.CornApi;
import com.prilalia.corndiseases.beans.local.ChildItem;
import com.prilalia.corndiseases.beans.local.DatabaseItem;
import com.prilalia.corndiseases.beans.local.ParentItem;
import com.prilalia.corndiseases.beans.server.DiseaseGroupItem;
import com.prilalia.corndiseases.beans.server.DiseaseItem;
import com.prilalia.corndiseases.beans.server.DiseaseItemData;
import com.prilalia.corndiseases.beans.server.DisorderItem;
import com.prilalia.corndiseases.di.view.DiseaseView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiseasePresenter implements BasePresenter<DiseaseView>{

    private final UserManager userManager;
    private final CornApi apiClient;
    /**
     * The non-group list currently shown: either search results or the children of the tapped
     * group.
     */
    private List<DiseaseItemData.Data> diseaseResponse;
    private DiseaseItem disorderResponse;
    /**
     * Top-level rows from getDiseases or getDisorders. onBackPressed and an empty search restore
     * the group list from here.
     */
    private List<DiseaseItemData.Data> groupItems;
    /**
     * Starts as the value passed to onCreateView. After a child list loads it becomes "Diseases"
     * or "Disorders", which makes back and search treat the screen as a child list.
     */
    private String type;
    private DiseaseView view;
    /**
     * Database rows kept in the same order as saved, so deleteItem can remove the same position
     * from both lists.
     */
    private List<DatabaseItem> savedDatabaseItems;
    private List<DiseaseItemData.Data> saved;
    /**
     * The item last opened in the detail view. saveItemToDatabase copies this item.
     */
    private DiseaseItemData.Data displayedItem;
    // The rows that a search left on screen, or null while a whole list shows.
    private List<DiseaseItemData.Data> filtered;

    @Override
    public void init(DiseaseView view) {
        this.view = view;
    }

    public DiseasePresenter(UserManager userManager, CornApi apiClient) {
        this.userManager = userManager;
        this.apiClient = apiClient;
    }

    /**
     * Only "save", "Diseases and Disorders", "Disorders" and "search" start a load here. A null
     * type or any other value loads nothing.
     */
    public void onCreateView(String type, String key){
        this.type = type;
        if(type != null) {
            switch (type) {
                case "save":
                    getSaved();
                    break;
                case "Diseases and Disorders":
                    getDiseases();
                    break;
                case "Disorders":
                    getDisorders();
                    break;
                case "search":
                    getSearchItems(key);
                    break;
            }
        }
    }

    private void getSaved() {
        savedDatabaseItems = DatabaseItem.getAll();
        saved = new ArrayList<>();
        // Each database row becomes a DiseaseItemData.Data, so the saved list and server lists
        // share the same adapter and detail code. Index i in saved matches index i in
        // savedDatabaseItems.
        for(int i = 0 ; i < savedDatabaseItems.size() ; i++){
            // Data is an inner class, so a DiseaseItemData instance is needed to construct each
            // one.
            DiseaseItemData.Data item = new DiseaseItemData().new Data();
            item.setDescription(savedDatabaseItems.get(i).getDescription());
            item.setId(savedDatabaseItems.get(i).getIdItem());
            item.setFavorableConditions(savedDatabaseItems.get(i).getFavorableConditions());
            item.setKeywords(savedDatabaseItems.get(i).getKeywords());
            item.setManagement(savedDatabaseItems.get(i).getManagement());
            item.setMapImage(savedDatabaseItems.get(i).getMapImage());
            item.setMostCommonlyConfused(savedDatabaseItems.get(i).getMostCommonlyConfused());
            item.setSymptomsAndSigns(savedDatabaseItems.get(i).getSymptomsAndSigns());
            item.setName(savedDatabaseItems.get(i).getName());
            saved.add(item);
        }
        view.setSaveAdapter(saved);
    }

    private void getSearchItems(String keyword) {
        apiClient.getSearchResult(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiseaseItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(DiseaseItem diseaseItem) {
                        if(diseaseItem.isSuccess()){
                            // Search results go to diseaseResponse while type stays "search", so
                            // an empty query later restores them.
                            view.setAdapter(diseaseItem.getData());
                            diseaseResponse = diseaseItem.getData();
                        }
                    }
                });
    }

    private void getDiseases(){
        apiClient.getDiseasesAndDisorders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiseaseItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(DiseaseItem diseaseItem) {
                        if(diseaseItem.isSuccess()){
                            // Groups only fill the group adapter here. The child list appears
                            // after a group click in diseaseItemClicked.
                            view.setGroupAdapter(diseaseItem.getData());
                            groupItems = diseaseItem.getData();
                        }
                    }
                });
    }

    private void getDisorders(){
        apiClient.getDisorders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DiseaseItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onNext(DiseaseItem diseaseItem) {
                        if(diseaseItem.isSuccess()){
                            view.setGroupAdapter(diseaseItem.getData());
                            groupItems = diseaseItem.getData();
                        }
                    }
                });
    }

    /**
     * While the group list shows, position indexes groupItems and loads that group's children.
     * Otherwise position indexes the current list and opens its details. titles supplies the
     * section titles.
     */
    public void diseaseItemClicked(int position, List<String> titles) {
        if (filtered != null) {
            // A filtered list's position is turned into the row's place in the whole list.
            position = (view.isGroupVisible() ? groupItems : type.equals("save") ? saved
                    : diseaseResponse).indexOf(filtered.get(position));
        }
        if(view.isGroupVisible()){
            // A group whose type is "disorder" fetches its "subs" list. Any other group fetches
            // "childDiseases".
            if(groupItems.get(position).getType().equals("disorder")){
                apiClient.getDisorderChildren(groupItems.get(position).getId(), "subs")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DisorderItem>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                System.out.println(e.getMessage());
                            }

                            @Override
                            public void onNext(DisorderItem disorderItem) {
                                if(disorderItem.isSuccess()){
                                    // The filter is cleared because the new child list replaces
                                    // the filtered one. Otherwise the next click would map its
                                    // position through stale matches.
                                    filtered = null;
                                    diseaseResponse = disorderItem.getData().getSubs();
                                    view.setAdapter(disorderItem.getData().getSubs());
                                    // Switching type lets a back press return to the group list
                                    // instead of popping the back stack, and lets an empty search
                                    // restore diseaseResponse.
                                    type = "Disorders";
                                }
                            }
                        });
            } else {
                apiClient.getDiseaseChildren(groupItems.get(position).getId(), "childDiseases")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DiseaseGroupItem>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                System.out.println(e.getMessage());
                            }

                            @Override
                            public void onNext(DiseaseGroupItem diseaseGroupItem) {
                                if(diseaseGroupItem.isSuccess()){
                                    filtered = null;
                                    view.setAdapter(diseaseGroupItem.getData().getChildDiseases());
                                    diseaseResponse = diseaseGroupItem.getData().getChildDiseases();
                                    type = "Diseases";
                                }
                            }
                        });
            }
        } else {
            // Details use flipper child 1. Saved mode reads the row from saved, and every other
            // mode reads it from diseaseResponse.
            view.setViewFlipperChild(1);
            if (!type.equals("save")) {
                view.displayDetails(diseaseResponse.get(position));
                getParentAndChildItems(titles, diseaseResponse.get(position));
                displayedItem = diseaseResponse.get(position);
            } else {
                view.displayDetails(saved.get(position));
                getParentAndChildItems(titles, saved.get(position));
                displayedItem = saved.get(position);
            }
        }
    }

    public void onBackPressed(){
        // Child 0 is the list and child 1 is the details. Back from the details returns to the
        // list. Back from a child list in a group mode returns to the groups. The group list, the
        // saved list and search results pop the back stack.
        if(view.getViewFlipperDisplayedChild() == 0){
            if(view.isGroupVisible()){
                view.popBackStack();
            } else {
                if(type.equals("save") || type.equals("search")){
                    view.popBackStack();
                } else {
                    filtered = null;
                    view.setGroupAdapter(groupItems);
                }
            }
        } else {
            view.setViewFlipperChild(0);
        }
    }

    /**
     * The first section holds the map image with no children. Each title after it gets a section
     * only if its field has text. Example: with five titles and null symptoms, the sections are
     * map, title 0, title 2, title 3 and title 4, assuming those fields have text.
     */
    public void getParentAndChildItems(List<String> titles, DiseaseItemData.Data contentChild){
        List<ParentItem> parents = new ArrayList<>();
        parents.add(new ParentItem(contentChild.getMapImage(), new ArrayList<ChildItem>()));
        // Title index selects which detail field fills the section; empty sections are skipped
        for(int i = 0 ; i < titles.size() ; i++){
            List<ChildItem> childItems = new ArrayList<>();
            ChildItem item = new ChildItem();
            // Positions 0 to 4 select description, symptoms, confusion, conditions and keywords.
            // Any other index sets no text.
            switch (i) {
                case 0:
                    item.setText(contentChild.getDescription());
                    break;
                case 1:
                    if (contentChild.getSymptomsAndSigns() != null) {
                        item.setText(contentChild.getSymptomsAndSigns());
                    }
                    break;
                case 2:
                    if (contentChild.getMostCommonlyConfused() != null) {
                        item.setText(contentChild.getMostCommonlyConfused());
                    }
                    break;
                case 3:
                    if (contentChild.getFavorableConditions() != null) {
                        item.setText(contentChild.getFavorableConditions());
                    }
                    break;
                case 4:
                        item.setText(contentChild.getKeywords());
                    break;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so missing fields add no
            // section.
            if(!TextUtils.isEmpty(item.getText())) {
                item.setAddedViews(false);
                childItems.add(item);
                parents.add(new ParentItem(titles.get(i), childItems));
            }
        }
        // Each call replaces the whole expandable list with the sections built for this item.
        view.setExpandableAdapter(parents);
    }

    public void search(String newText) {
        if (TextUtils.isEmpty(newText)) {
            // An empty query drops the filter, so clicks index the full list again.
            filtered = null;
            if (view.isGroupVisible()) {
                view.setGroupAdapter(groupItems);
            } else {
                // "Diseases", "Disorders" and "search" restore diseaseResponse. Every other type
                // shows the saved list.
                switch (type) {
                    case "search":
                    case "Diseases":
                        view.setAdapter(diseaseResponse);
                        break;
                    case "Disorders":
                        view.setAdapter(diseaseResponse);
                        break;
                    default:
                        view.setSaveAdapter(saved);
                }
            }
        } else {
            // The query is lowercased once and compared against lowercased fields, which makes the
            // match case-insensitive. Example: "RUST" matches a row named "Common rust".
            newText = newText.toLowerCase();
            if (view.isGroupVisible()) {
                List<DiseaseItemData.Data> adapterList = new ArrayList<>();
                for (int i = 0; i < groupItems.size(); i++) {
                    // Group rows match on name only. The child and saved lists below also match on
                    // keywords.
                    if (groupItems.get(i).getName().toLowerCase().contains(newText)) {
                        adapterList.add(groupItems.get(i));
                    }
                }
                // Keeping the matches lets diseaseItemClicked turn a filtered position into its
                // place in the whole list.
                filtered = adapterList;
                view.setGroupAdapter(adapterList);
            } else if (!type.equals("save")) {
                List<DiseaseItemData.Data> adapterList = new ArrayList<>();
                for (int i = 0; i < diseaseResponse.size(); i++) {
                    if (diseaseResponse.get(i).getName().toLowerCase().contains(newText) || diseaseResponse.get(i).getKeywords().toLowerCase().contains(newText)) {
                        adapterList.add(diseaseResponse.get(i));
                    }
                }
                filtered = adapterList;
                view.setAdapter(adapterList);
            } else if (type.equals("save")) {
                List<DiseaseItemData.Data> adapterList = new ArrayList<>();
                for (int i = 0; i < saved.size(); i++) {
                    if (saved.get(i).getName().toLowerCase().contains(newText) || saved.get(i).getKeywords().toLowerCase().contains(newText)) {
                        adapterList.add(saved.get(i));
                    }
                }
                filtered = adapterList;
                view.setAdapter(adapterList);
            }
        }

    }

    public void saveEvent() {
        // The prompt is offered only while the details show (child 1), because displayedItem is
        // what gets saved.
        if(view.getViewFlipperDisplayedChild() == 1) {
            view.showAlertDialog("Save", "Are you sure you want to save this item to your phone ?");
        }
    }

    public void saveItemToDatabase(){
        // Copies the shown item's fields into a new DatabaseItem. This mirrors the copy in
        // getSaved, so a saved row reopens with the same fields.
        DatabaseItem item = new DatabaseItem();
        item.setDescription(displayedItem.getDescription());
        item.setIdItem(displayedItem.getId());
        item.setFavorableConditions(displayedItem.getFavorableConditions());
        item.setKeywords(displayedItem.getKeywords());
        item.setManagement(displayedItem.getManagement());
        item.setMapImage(displayedItem.getMapImage());
        item.setMostCommonlyConfused(displayedItem.getMostCommonlyConfused());
        item.setSymptomsAndSigns(displayedItem.getSymptomsAndSigns());
        item.setName(displayedItem.getName());
        item.save();
        view.showMessage("Item was saved successfully");
    }

    public void deleteItem(int position){
        // Only saved mode deletes. The database row goes first, then the same position is removed
        // from both parallel lists so they stay aligned before the adapter is reset.
        if(type.equals("save")) {
            savedDatabaseItems.get(position).delete();
            savedDatabaseItems.remove(position);
            view.showMessage("Deleted");
            saved.remove(position);
            view.setSaveAdapter(saved);
        }
    }

}
