package app.profile;

import com.telnerix.call.data.FocusCategory;
import com.telnerix.call.data.FocusItem;
import com.telnerix.call.data.SyncStatus;
import com.telnerix.call.data.TodoCollection;
import com.telnerix.call.data.TodoTask;
import com.telnerix.call.utils.SingletonKt;

import com.drake.net.request.BodyRequest;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncUploader implements Function1 {
   /**
    * Must match the element type of items, or the cast inside the loop throws ClassCastException.
    */
   public final int kind;
   public final List items;

   /**
    * The list comes first and the kind second.
    */
   public SyncUploader(List list, int i) {
      this.kind = i;
      this.items = list;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            // The argument is the request being configured; its json call sets the body.
            BodyRequest post = (BodyRequest) obj;
            List list = this.items;
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
               Object next = it.next();
               FocusItem focusItem = (FocusItem) next;
               // Example: statuses NEW, another status, UPDATED send the first and third entries;
               // an empty list, or one with no NEW or UPDATED entries, sends an empty JSON array.
               if (focusItem.getSyncStatus() == SyncStatus.NEW || focusItem.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList.add(next);
               }
            }
            // Uses the shared Json configuration, so every kind encodes with the same settings.
            Json json = SingletonKt.getJson();
            post.json(json.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(FocusItem.Companion.serializer()), arrayList));
            // Returns Unit because the caller treats this as a Kotlin function with no result.
            return Unit.INSTANCE;
         case 1:
            BodyRequest post2 = (BodyRequest) obj;
            List list2 = this.items;
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
               Object next2 = it2.next();
               FocusCategory focusCategory = (FocusCategory) next2;
               if (focusCategory.getSyncStatus() == SyncStatus.NEW || focusCategory.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList2.add(next2);
               }
            }
            Json json2 = SingletonKt.getJson();
            post2.json(json2.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(FocusCategory.Companion.serializer()), arrayList2));
            return Unit.INSTANCE;
         case 2:
            BodyRequest post3 = (BodyRequest) obj;
            List list3 = this.items;
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
               Object next3 = it3.next();
               TodoCollection todoCollection = (TodoCollection) next3;
               if (todoCollection.getSyncStatus() == SyncStatus.NEW || todoCollection.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList3.add(next3);
               }
            }
            Json json3 = SingletonKt.getJson();
            post3.json(json3.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(TodoCollection.Companion.serializer()), arrayList3));
            return Unit.INSTANCE;
         // Covers 3 and every other value, negatives included.
         default:
            BodyRequest post4 = (BodyRequest) obj;
            List list4 = this.items;
            ArrayList arrayList4 = new ArrayList();
            Iterator it4 = list4.iterator();
            while (it4.hasNext()) {
               Object next4 = it4.next();
               TodoTask todoTask = (TodoTask) next4;
               if (todoTask.getSyncStatus() == SyncStatus.NEW || todoTask.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList4.add(next4);
               }
            }
            Json json4 = SingletonKt.getJson();
            post4.json(json4.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(TodoTask.Companion.serializer()), arrayList4));
            return Unit.INSTANCE;
      }
   }
}
