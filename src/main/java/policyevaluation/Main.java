/*
 * Program entry point; main returns at once without reading its arguments.
 */
package policyevaluation;

public class Main {
    public Main() {
    }

    public static void main(String[] args){
        }


    }
